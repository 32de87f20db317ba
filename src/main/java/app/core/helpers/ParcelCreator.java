/*
 * Rebuilds typed objects from Android Parcels, and writes two of those types back. Each creator
 * instance serves one record type, picked by an integer kind that is fixed at construction.
 * newArray and createFromParcel branch on the same kind, so kind 14 yields both ItemListHolder
 * arrays and ItemListHolder objects, and any kind outside 0 to 28 falls to DefaultAction in both
 * methods. A few branches read values in a fixed sequence or hand the Parcel to a constructor.
 * Most branches loop over tagged fields up to an end position and build the object once the loop
 * ends. The two static writers emit the ids that kinds 10 and 15 match.
 */
package app.core.helpers;

import app.crash.upload.ActionRecord;
import app.crash.upload.BundleHolder;
import app.crash.upload.ConfigSnapshot;
import app.crash.upload.ConsentRecord;
import app.crash.upload.ExtraBundle;
import app.crash.upload.IntegerListHolder;
import app.crash.upload.ItemListHolder;
import app.crash.upload.MeasurementRow;
import app.crash.upload.PaymentRequest;
import app.crash.upload.RequestPayload;
import app.crash.upload.TimedLabel;

import app.parcel.AccountRecord;
import app.parcel.ConnectionState;
import app.parcel.DefaultAction;
import app.parcel.FlagRecord;
import app.parcel.KeyedRecord;
import app.parcel.PayloadRecord;
import app.parcel.PendingAction;
import app.parcel.ResourceLocator;
import app.parcel.StringPair;
import app.parcel.ToggleRecord;

import audit.AuditEntry;
import tokens.TokenHolder;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.versionedparcelable.ParcelImpl;

import com.google.android.gms.internal.measurement.C1_2;
import com.google.android.gms.internal.measurement.w1_2;

import java.util.ArrayList;

/**
 * Shared Parcelable creator; {@code kind} selects which type is read and which array type is created.
 */
public final class ParcelCreator implements Parcelable.Creator {
    /**
     * Branch selector for both methods. Because it is final, one instance always produces a single
     * type. Values 0 to 28 each pick a named type, and every other int, negatives included, picks
     * DefaultAction.
     */
    public final int kind;

    /**
     * Accepts any int without a range check. An unlisted kind is not rejected; it maps to the
     * DefaultAction branch of both methods.
     */
    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    /**
     * The size goes straight to the array constructor, so a negative size throws
     * NegativeArraySizeException and zero gives an empty array. The element type for each kind
     * must match the type createFromParcel builds for that kind. Parcel's typed-array reads fill
     * the returned array with those objects, so a mismatch fails with ArrayStoreException.
     */
    @Override
    public final Object[] newArray(int size) {
        // Case numbers here mirror those in createFromParcel. A new kind needs the same number in
        // both switches, or arrays and elements disagree.
        switch (this.kind) {
            case 0:
                return new TrackEntry[size];
            case 1:
                return new TrackGroup[size];
            case 2:
                return new TagItem[size];
            case 3:
                return new SearchResult[size];
            case 4:
                return new ContentSpec[size];
            case 5:
                return new progress.ProgressState[size];
            case 6:
                return new ConsentRecord[size];
            case 7:
                return new PaymentRequest[size];
            case 8:
                return new BundleHolder[size];
            case 9:
                return new ExtraBundle[size];
            case 10:
                return new ActionRecord[size];
            case 11:
                return new TimedLabel[size];
            case 12:
                return new RequestPayload[size];
            case 13:
                return new IntegerListHolder[size];
            case 14:
                return new ItemListHolder[size];
            case 15:
                return new MeasurementRow[size];
            case 16:
                return new ConfigSnapshot[size];
            case 17:
                return new messages.IntentRecord[size];
            case 18:
                return new messages.ListedMessage[size];
            case 19:
                return new messages.BindingRecord[size];
            case 20:
                return new ParcelImpl[size];
            case 21:
                return new ConnectionState[size];
            case 22:
                return new PendingAction[size];
            case 23:
                return new ResourceLocator[size];
            case 24:
                return new AccountRecord[size];
            case 25:
                return new FlagRecord[size];
            case 26:
                return new PayloadRecord[size];
            case 27:
                return new ToggleRecord[size];
            case 28:
                return new KeyedRecord[size];
            // Catch-all for every kind not listed above. It matches the default branch of
            // createFromParcel, which builds DefaultAction.
            default:
                return new DefaultAction[size];
        }
    }

    /**
     * Returns one object per call and consumes its bytes from the Parcel's current position. The
     * caller must place the position at the start of a value written for this kind. The tagged
     * branches stop at the end bound they compute first, so any data after the object is left for
     * the caller.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Kinds 0, 1, 4 and 20 delegate to a Parcel constructor. Kinds 2, 3 and 5 read untagged
        // values in a fixed order. Every other kind, the default included, reads tagged fields in
        // a loop.
        switch (this.kind) {
            case 0: {
                // The type's Parcel constructor does all the reading, so it alone decides how many
                // bytes are consumed. Kinds 1, 4 and 20 work the same way.
                return new TrackEntry(parcel);
            }
            case 1: {
                return new TrackGroup(parcel);
            }
            case 2: {
                // Two untagged values are read in order, a string and then an int. The writer must
                // emit them in exactly this sequence, or name and count receive each other's
                // bytes.
                TagItem obj = new TagItem();
                obj.name = parcel.readString();
                obj.count = parcel.readInt();
                return obj;
            }
            case 3: {
                SearchResult obj2 = new SearchResult();
                ArrayList arrayList1 = new ArrayList();
                ArrayList arrayList2 = new ArrayList();
                obj2.query = null;
                obj2.suggestions = arrayList1;
                obj2.groups = arrayList2;
                // From here the values follow a fixed, untagged order: two string lists, a
                // TrackEntry array, the int total, the query string, a suggestions list, then
                // TrackGroup and TagItem lists. Reordering on either side misaligns every later
                // read.
                obj2.titles = parcel.createStringArrayList();
                obj2.artists = parcel.createStringArrayList();
                // tracks is read as an array, while groups and tags below are read as ArrayLists.
                // The writer must use the matching array or list form for each.
                obj2.tracks = parcel.createTypedArray(TrackEntry.CREATOR);
                obj2.total = parcel.readInt();
                obj2.query = parcel.readString();
                obj2.suggestions = parcel.createStringArrayList();
                obj2.groups = parcel.createTypedArrayList(TrackGroup.CREATOR);
                obj2.tags = parcel.createTypedArrayList(TagItem.CREATOR);
                return obj2;
            }
            case 4: {
                return new ContentSpec(parcel);
            }
            case 5: {
                progress.ProgressState obj4 = new progress.ProgressState();
                obj4.progress = 0.0f;
                obj4.payload = null;
                obj4.rate = 0.0f;
                // rate is read before progress, the reverse of the assignment order above, so the
                // writer must put the rate float first.
                obj4.rate = parcel.readFloat();
                obj4.progress = parcel.readFloat();
                // The int acts as a presence marker. Only exactly 1 triggers reading the payload.
                // Any other value, 0 or otherwise, leaves payload null and consumes nothing more.
                if (parcel.readInt() == 1) {
                    obj4.payload = parcel.readParcelable(Object.class.getClassLoader());
                }
                return obj4;
            }
            case 6: {
                // Every tagged branch from here follows the same pattern. The value from w1_2.r0
                // bounds the loop, and each pass reads one header int whose low 16 bits pick the
                // field. The char cast keeps those bits, so a header of 0x00080003 selects id 3.
                // Fields never seen keep the defaults set before the loop, and a repeated id
                // overwrites the earlier value.
                int r0 = w1_2.r0(parcel);
                long j = 0;
                long j2 = 0;
                int i = 0;
                // The loop ends as soon as the position reaches the bound. Unlike the untagged
                // kinds above, fields are accepted in whatever order the writer chose.
                while (parcel.dataPosition() < r0) {
                    int readInt = parcel.readInt();
                    char c = (char) readInt;
                    // ConsentRecord takes the int from id 2 first, then the longs from ids 1 and
                    // 3. Its constructor order therefore differs from the id order.
                    if (c != 1) {
                        if (c != 2) {
                            if (c != 3) {
                                // Ids other than 1, 2 and 3 are not stored; their whole header int
                                // goes to w1_2.n0. The helpers always receive the full header, not
                                // just the 16-bit id.
                                w1_2.n0(parcel, readInt);
                            } else {
                                j2 = w1_2.k0(parcel, readInt);
                            }
                        } else {
                            i = w1_2.j0(parcel, readInt);
                        }
                    } else {
                        j = w1_2.k0(parcel, readInt);
                    }
                }
                // Runs once after the loop, with the same end bound, before the object is built.
                w1_2.Z(parcel, r0);
                return new ConsentRecord(i, j, j2);
            }
            case 7: {
                // PaymentRequest takes its eleven values in ascending id order from 2 to 12. Id 1
                // has no case and goes to the default branch.
                int r02 = w1_2.r0(parcel);
                long j3 = 0;
                long j4 = 0;
                long j5 = 0;
                boolean z = false;
                String str = null;
                String str2 = null;
                String detail = null;
                MeasurementRow measurementRow = null;
                ActionRecord actionRecord = null;
                ActionRecord actionRecord2 = null;
                ActionRecord actionRecord3 = null;
                while (parcel.dataPosition() < r02) {
                    int readInt2 = parcel.readInt();
                    switch ((char) readInt2) {
                        case 2:
                            // Id 2 lands in str2 and id 3 in str, and the constructor takes str2
                            // first. The variable numbering therefore runs opposite to the ids.
                            str2 = w1_2.U(parcel, readInt2);
                            break;
                        case 3:
                            str = w1_2.U(parcel, readInt2);
                            break;
                        case 4:
                            // Nested objects are decoded through the given CREATOR and then cast.
                            // The three ActionRecord slots at ids 8, 10 and 12 share one creator
                            // but stay separate fields, with longs at ids 9 and 11 between them.
                            measurementRow = (MeasurementRow) w1_2.T(parcel, readInt2, MeasurementRow.CREATOR);
                            break;
                        case 5:
                            j3 = w1_2.k0(parcel, readInt2);
                            break;
                        case 6:
                            z = w1_2.h0(parcel, readInt2);
                            break;
                        case 7:
                            detail = w1_2.U(parcel, readInt2);
                            break;
                        case 8:
                            actionRecord = (ActionRecord) w1_2.T(parcel, readInt2, ActionRecord.CREATOR);
                            break;
                        case 9:
                            j4 = w1_2.k0(parcel, readInt2);
                            break;
                        case 10:
                            actionRecord2 = (ActionRecord) w1_2.T(parcel, readInt2, ActionRecord.CREATOR);
                            break;
                        case 11:
                            j5 = w1_2.k0(parcel, readInt2);
                            break;
                        case 12:
                            actionRecord3 = (ActionRecord) w1_2.T(parcel, readInt2, ActionRecord.CREATOR);
                            break;
                        default:
                            w1_2.n0(parcel, readInt2);
                            break;
                    }
                }
                w1_2.Z(parcel, r02);
                return new PaymentRequest(str2, str, measurementRow, j3, z, detail, actionRecord, j4, actionRecord2, j5, actionRecord3);
            }
            case 8: {
                int r03 = w1_2.r0(parcel);
                Bundle bundle = null;
                while (parcel.dataPosition() < r03) {
                    int readInt3 = parcel.readInt();
                    // The bundle is stored only from id 1. Kind 9 below has the same shape but
                    // matches id 2, so BundleHolder and ExtraBundle data are not interchangeable.
                    if (((char) readInt3) != 1) {
                        w1_2.n0(parcel, readInt3);
                    } else {
                        bundle = w1_2.O(parcel, readInt3);
                    }
                }
                w1_2.Z(parcel, r03);
                return new BundleHolder(bundle);
            }
            case 9: {
                int r04 = w1_2.r0(parcel);
                Bundle bundle2 = null;
                while (parcel.dataPosition() < r04) {
                    int readInt4 = parcel.readInt();
                    if (((char) readInt4) != 2) {
                        w1_2.n0(parcel, readInt4);
                    } else {
                        bundle2 = w1_2.O(parcel, readInt4);
                    }
                }
                w1_2.Z(parcel, r04);
                return new ExtraBundle(bundle2);
            }
            case 10: {
                // Ids 2 to 5 map to a string, an ExtraBundle, a second string and a long, in that
                // order. writeActionRecord emits these same ids, so its output reads back here
                // field for field.
                int r05 = w1_2.r0(parcel);
                long j6 = 0;
                ExtraBundle extraBundle = null;
                String str3 = null;
                String str4 = null;
                while (parcel.dataPosition() < r05) {
                    int readInt5 = parcel.readInt();
                    char c2 = (char) readInt5;
                    if (c2 != 2) {
                        if (c2 != 3) {
                            if (c2 != 4) {
                                if (c2 != 5) {
                                    w1_2.n0(parcel, readInt5);
                                } else {
                                    j6 = w1_2.k0(parcel, readInt5);
                                }
                            } else {
                                str4 = w1_2.U(parcel, readInt5);
                            }
                        } else {
                            extraBundle = (ExtraBundle) w1_2.T(parcel, readInt5, ExtraBundle.CREATOR);
                        }
                    } else {
                        str3 = w1_2.U(parcel, readInt5);
                    }
                }
                w1_2.Z(parcel, r05);
                return new ActionRecord(str3, extraBundle, str4, j6);
            }
            case 11: {
                // TimedLabel receives the id 3 int, the id 2 long and the id 1 string, the reverse
                // of the id numbering.
                int r06 = w1_2.r0(parcel);
                long j7 = 0;
                int i2 = 0;
                String str5 = null;
                while (parcel.dataPosition() < r06) {
                    int readInt6 = parcel.readInt();
                    char c3 = (char) readInt6;
                    if (c3 != 1) {
                        if (c3 != 2) {
                            if (c3 != 3) {
                                w1_2.n0(parcel, readInt6);
                            } else {
                                i2 = w1_2.j0(parcel, readInt6);
                            }
                        } else {
                            j7 = w1_2.k0(parcel, readInt6);
                        }
                    } else {
                        str5 = w1_2.U(parcel, readInt6);
                    }
                }
                w1_2.Z(parcel, r06);
                return new TimedLabel(i2, j7, str5);
            }
            case 12: {
                // RequestPayload's seven arguments follow ids 1 to 7 in order. When a field is
                // absent, the 0 or null default set here is passed instead.
                int r07 = w1_2.r0(parcel);
                long j8 = 0;
                byte[] bArr = null;
                String str6 = null;
                Bundle bundle3 = null;
                String str7 = null;
                long j9 = 0;
                int i3 = 0;
                while (parcel.dataPosition() < r07) {
                    int readInt7 = parcel.readInt();
                    switch ((char) readInt7) {
                        case 1:
                            j8 = w1_2.k0(parcel, readInt7);
                            break;
                        case 2:
                            bArr = w1_2.P(parcel, readInt7);
                            break;
                        case 3:
                            str6 = w1_2.U(parcel, readInt7);
                            break;
                        case 4:
                            bundle3 = w1_2.O(parcel, readInt7);
                            break;
                        case 5:
                            i3 = w1_2.j0(parcel, readInt7);
                            break;
                        case 6:
                            j9 = w1_2.k0(parcel, readInt7);
                            break;
                        case 7:
                            str7 = w1_2.U(parcel, readInt7);
                            break;
                        default:
                            w1_2.n0(parcel, readInt7);
                            break;
                    }
                }
                w1_2.Z(parcel, r07);
                return new RequestPayload(j8, bArr, str6, bundle3, i3, j9, str7);
            }
            case 13: {
                int r08 = w1_2.r0(parcel);
                ArrayList arrayList = null;
                while (parcel.dataPosition() < r08) {
                    int readInt8 = parcel.readInt();
                    if (((char) readInt8) != 1) {
                        w1_2.n0(parcel, readInt8);
                    } else {
                        // Packed int list; a zero-size field means null.
                        int l0 = w1_2.l0(parcel, readInt8);
                        // The position is saved right after the length from w1_2.l0 is obtained.
                        // The end of the field can then be restored from that length, rather than
                        // from how many ints were read.
                        int dataPosition = parcel.dataPosition();
                        if (l0 == 0) {
                            arrayList = null;
                        } else {
                            ArrayList arrayList2 = new ArrayList();
                            int readInt9 = parcel.readInt();
                            // The first int is an element count, and each element is one 4-byte
                            // int. A count of 0 with a non-zero length gives an empty list, not
                            // null.
                            for (int i4 = 0; i4 < readInt9; i4++) {
                                arrayList2.add(Integer.valueOf(parcel.readInt()));
                            }
                            // Jumps to the saved start plus the length. For example, a field of
                            // length 12 holding count 2 ends exactly after 4 + 8 bytes. Any extra
                            // bytes inside a field are passed over instead of being taken as the
                            // next header.
                            parcel.setDataPosition(dataPosition + l0);
                            arrayList = arrayList2;
                        }
                    }
                }
                w1_2.Z(parcel, r08);
                return new IntegerListHolder(arrayList);
            }
            case 14: {
                // The list is built with RequestPayload.CREATOR, so ItemListHolder's elements are
                // RequestPayload objects.
                int r09 = w1_2.r0(parcel);
                ArrayList arrayList3 = null;
                while (parcel.dataPosition() < r09) {
                    int readInt10 = parcel.readInt();
                    if (((char) readInt10) != 1) {
                        w1_2.n0(parcel, readInt10);
                    } else {
                        arrayList3 = w1_2.X(parcel, readInt10, RequestPayload.CREATOR);
                    }
                }
                w1_2.Z(parcel, r09);
                return new ItemListHolder(arrayList3);
            }
            case 15: {
                // Ids 4, 5 and 8 are nullable boxed numbers. A zero length from w1_2.l0 yields
                // null. Otherwise w1_2.y0 receives the length and the expected width before the
                // value is read: 8 for Long and Double, 4 for Float.
                int r010 = w1_2.r0(parcel);
                int i5 = 0;
                Double d = null;
                Long l = null;
                Float f = null;
                String str8 = null;
                String str9 = null;
                String str10 = null;
                long j10 = 0;
                while (parcel.dataPosition() < r010) {
                    int readInt11 = parcel.readInt();
                    switch ((char) readInt11) {
                        case 1:
                            i5 = w1_2.j0(parcel, readInt11);
                            break;
                        case 2:
                            str10 = w1_2.U(parcel, readInt11);
                            break;
                        case 3:
                            j10 = w1_2.k0(parcel, readInt11);
                            break;
                        case 4:
                            int l02 = w1_2.l0(parcel, readInt11);
                            if (l02 == 0) {
                                l = null;
                            } else {
                                w1_2.y0(parcel, l02, 8);
                                l = Long.valueOf(parcel.readLong());
                            }
                            break;
                        case 5:
                            int l03 = w1_2.l0(parcel, readInt11);
                            if (l03 == 0) {
                                f = null;
                            } else {
                                w1_2.y0(parcel, l03, 4);
                                f = Float.valueOf(parcel.readFloat());
                            }
                            break;
                        case 6:
                            str9 = w1_2.U(parcel, readInt11);
                            break;
                        case 7:
                            str8 = w1_2.U(parcel, readInt11);
                            break;
                        case 8:
                            int l04 = w1_2.l0(parcel, readInt11);
                            if (l04 == 0) {
                                d = null;
                            } else {
                                w1_2.y0(parcel, l04, 8);
                                d = Double.valueOf(parcel.readDouble());
                            }
                            break;
                        default:
                            w1_2.n0(parcel, readInt11);
                            break;
                    }
                }
                w1_2.Z(parcel, r010);
                // The constructor takes id 6 before id 7, matching writeMeasurementRow's unit at 6
                // and label at 7. Rows written by that method never contain id 5, so f comes back
                // null for them.
                return new MeasurementRow(i5, str10, j10, l, f, str9, str8, d);
            }
            case 16: {
                int r011 = w1_2.r0(parcel);
                // The defaults are not all zero or null. The id 9 and id 16 booleans start true,
                // and the id 11 long starts at -2147483648, the int minimum widened to long. The
                // id 30 int starts at 100, and ids 25, 26, 31 and 36 start as empty strings. An
                // absent field yields these values.
                String str25 = null;
                String str26 = null;
                String str27 = null;
                String str28 = null;
                long j20 = 0;
                long j21 = 0;
                String str29 = null;
                boolean z10 = true;
                boolean z11 = false;
                long j26 = -2147483648L;
                String str30 = null;
                long j19 = 0;
                int i10 = 0;
                boolean z7 = true;
                boolean z8 = false;
                String str31 = null;
                Boolean bool2 = null;
                long j25 = 0;
                ArrayList arrayList4 = null;
                String str32 = null;
                String str40 = "";
                String str41 = "";
                String str42 = null;
                boolean z9 = false;
                long j24 = 0;
                int i11 = 100;
                String str43 = "";
                int i9 = 0;
                long j22 = 0;
                String str34 = null;
                String str36 = "";
                long j23 = 0;
                int i12 = 0;
                while (parcel.dataPosition() < r011) {
                    int readInt12 = parcel.readInt();
                    // Ids 13, 17, 20 and 33 have no case and go to the default branch. The 33
                    // constructor arguments follow ascending id order from 2 to 38.
                    switch ((char) readInt12) {
                        case 2:
                            str25 = w1_2.U(parcel, readInt12);
                            break;
                        case 3:
                            str26 = w1_2.U(parcel, readInt12);
                            break;
                        case 4:
                            str27 = w1_2.U(parcel, readInt12);
                            break;
                        case 5:
                            str28 = w1_2.U(parcel, readInt12);
                            break;
                        case 6:
                            j20 = w1_2.k0(parcel, readInt12);
                            break;
                        case 7:
                            j21 = w1_2.k0(parcel, readInt12);
                            break;
                        case 8:
                            str29 = w1_2.U(parcel, readInt12);
                            break;
                        case 9:
                            z10 = w1_2.h0(parcel, readInt12);
                            break;
                        case 10:
                            z11 = w1_2.h0(parcel, readInt12);
                            break;
                        case 11:
                            j26 = w1_2.k0(parcel, readInt12);
                            break;
                        case 12:
                            str30 = w1_2.U(parcel, readInt12);
                            break;
                        case 14:
                            j19 = w1_2.k0(parcel, readInt12);
                            break;
                        case 15:
                            i10 = w1_2.j0(parcel, readInt12);
                            break;
                        case 16:
                            z7 = w1_2.h0(parcel, readInt12);
                            break;
                        case 18:
                            z8 = w1_2.h0(parcel, readInt12);
                            break;
                        case 19:
                            str31 = w1_2.U(parcel, readInt12);
                            break;
                        case 21:
                            // Optional Boolean: a zero length leaves it null. Otherwise a 4-byte
                            // int is read and any non-zero value means true, so 2 reads as true.
                            int l05 = w1_2.l0(parcel, readInt12);
                            if (l05 == 0) {
                                bool2 = null;
                                break;
                            } else {
                                w1_2.y0(parcel, l05, 4);
                                bool2 = Boolean.valueOf(parcel.readInt() != 0);
                                break;
                            }
                        case 22:
                            j25 = w1_2.k0(parcel, readInt12);
                            break;
                        case 23:
                            arrayList4 = w1_2.V(parcel, readInt12);
                            break;
                        case 24:
                            str32 = w1_2.U(parcel, readInt12);
                            break;
                        case 25:
                            str40 = w1_2.U(parcel, readInt12);
                            break;
                        case 26:
                            str41 = w1_2.U(parcel, readInt12);
                            break;
                        case 27:
                            str42 = w1_2.U(parcel, readInt12);
                            break;
                        case 28:
                            z9 = w1_2.h0(parcel, readInt12);
                            break;
                        case 29:
                            j24 = w1_2.k0(parcel, readInt12);
                            break;
                        case 30:
                            i11 = w1_2.j0(parcel, readInt12);
                            break;
                        case 31:
                            str43 = w1_2.U(parcel, readInt12);
                            break;
                        case 32:
                            i9 = w1_2.j0(parcel, readInt12);
                            break;
                        case 34:
                            j22 = w1_2.k0(parcel, readInt12);
                            break;
                        case 35:
                            str34 = w1_2.U(parcel, readInt12);
                            break;
                        case 36:
                            str36 = w1_2.U(parcel, readInt12);
                            break;
                        case 37:
                            j23 = w1_2.k0(parcel, readInt12);
                            break;
                        case 38:
                            i12 = w1_2.j0(parcel, readInt12);
                            break;
                        default:
                            w1_2.n0(parcel, readInt12);
                            break;
                    }
                }
                w1_2.Z(parcel, r011);
                return new ConfigSnapshot(str25, str26, str27, str28, j20, j21, str29, z10, z11, j26, str30, j19, i10, z7, z8, str31, bool2, j25, arrayList4, str32, str40, str41, str42, z9, j24, i11, str43, i9, j22, str34, str36, j23, i12);
            }
            case 17: {
                // IntentRecord gets ids 1, 2 and 3 as int, int and Intent. The Intent is rebuilt
                // through the platform's Intent.CREATOR.
                int r012 = w1_2.r0(parcel);
                int i13 = 0;
                Intent intent = null;
                int i14 = 0;
                while (parcel.dataPosition() < r012) {
                    int readInt13 = parcel.readInt();
                    char c4 = (char) readInt13;
                    if (c4 != 1) {
                        if (c4 != 2) {
                            if (c4 != 3) {
                                w1_2.n0(parcel, readInt13);
                            } else {
                                intent = (Intent) w1_2.T(parcel, readInt13, Intent.CREATOR);
                            }
                        } else {
                            i14 = w1_2.j0(parcel, readInt13);
                        }
                    } else {
                        i13 = w1_2.j0(parcel, readInt13);
                    }
                }
                w1_2.Z(parcel, r012);
                return new messages.IntentRecord(i13, i14, intent);
            }
            case 18: {
                // ListedMessage takes the id 2 string before the id 1 list, the reverse of the
                // field numbering.
                int r013 = w1_2.r0(parcel);
                ArrayList arrayList5 = null;
                String str44 = null;
                while (parcel.dataPosition() < r013) {
                    int readInt14 = parcel.readInt();
                    char c5 = (char) readInt14;
                    if (c5 != 1) {
                        if (c5 != 2) {
                            w1_2.n0(parcel, readInt14);
                        } else {
                            str44 = w1_2.U(parcel, readInt14);
                        }
                    } else {
                        arrayList5 = w1_2.V(parcel, readInt14);
                    }
                }
                w1_2.Z(parcel, r013);
                return new messages.ListedMessage(str44, arrayList5);
            }
            case 19: {
                // BindingRecord takes the id 1 int, then the AuditEntry from id 2, then the
                // TokenHolder from id 3. Each nested type is decoded through its own CREATOR.
                int r014 = w1_2.r0(parcel);
                int i15 = 0;
                TokenHolder tokenHolder = null;
                AuditEntry auditEntry = null;
                while (parcel.dataPosition() < r014) {
                    int readInt15 = parcel.readInt();
                    char c6 = (char) readInt15;
                    if (c6 != 1) {
                        if (c6 != 2) {
                            if (c6 != 3) {
                                w1_2.n0(parcel, readInt15);
                            } else {
                                tokenHolder = (TokenHolder) w1_2.T(parcel, readInt15, TokenHolder.CREATOR);
                            }
                        } else {
                            auditEntry = (AuditEntry) w1_2.T(parcel, readInt15, AuditEntry.CREATOR);
                        }
                    } else {
                        i15 = w1_2.j0(parcel, readInt15);
                    }
                }
                w1_2.Z(parcel, r014);
                return new messages.BindingRecord(i15, auditEntry, tokenHolder);
            }
            case 20: {
                return new ParcelImpl(parcel);
            }
            case 21: {
                // ConnectionState collects eight fields in id order 1 to 8. Four of them are
                // nested records whose types kinds 24 to 27 of this class also produce.
                int r015 = w1_2.r0(parcel);
                int i16 = 0;
                boolean z12 = false;
                boolean z13 = false;
                ToggleRecord toggleRecord = null;
                AccountRecord accountRecord = null;
                String str45 = null;
                PayloadRecord payloadRecord = null;
                FlagRecord flagRecord = null;
                while (parcel.dataPosition() < r015) {
                    int readInt16 = parcel.readInt();
                    switch ((char) readInt16) {
                        case 1:
                            toggleRecord = (ToggleRecord) w1_2.T(parcel, readInt16, ToggleRecord.CREATOR);
                            break;
                        case 2:
                            accountRecord = (AccountRecord) w1_2.T(parcel, readInt16, AccountRecord.CREATOR);
                            break;
                        case 3:
                            str45 = w1_2.U(parcel, readInt16);
                            break;
                        case 4:
                            z12 = w1_2.h0(parcel, readInt16);
                            break;
                        case 5:
                            i16 = w1_2.j0(parcel, readInt16);
                            break;
                        case 6:
                            payloadRecord = (PayloadRecord) w1_2.T(parcel, readInt16, PayloadRecord.CREATOR);
                            break;
                        case 7:
                            flagRecord = (FlagRecord) w1_2.T(parcel, readInt16, FlagRecord.CREATOR);
                            break;
                        case 8:
                            z13 = w1_2.h0(parcel, readInt16);
                            break;
                        default:
                            w1_2.n0(parcel, readInt16);
                            break;
                    }
                }
                w1_2.Z(parcel, r015);
                return new ConnectionState(toggleRecord, accountRecord, str45, z12, i16, payloadRecord, flagRecord, z13);
            }
            case 22: {
                // Kind 22 and the default branch read the same single PendingIntent field at id 1.
                // They differ only in the wrapper type returned.
                int r016 = w1_2.r0(parcel);
                PendingIntent pendingIntent = null;
                while (parcel.dataPosition() < r016) {
                    int readInt17 = parcel.readInt();
                    if (((char) readInt17) != 1) {
                        w1_2.n0(parcel, readInt17);
                    } else {
                        pendingIntent = (PendingIntent) w1_2.T(parcel, readInt17, PendingIntent.CREATOR);
                    }
                }
                w1_2.Z(parcel, r016);
                return new PendingAction(pendingIntent);
            }
            case 23: {
                // ResourceLocator takes four strings at ids 1 to 4, a boolean at 5 and an int at
                // 6, passed in id order.
                int r017 = w1_2.r0(parcel);
                int i17 = 0;
                boolean z14 = false;
                String str46 = null;
                String str47 = null;
                String str48 = null;
                String str49 = null;
                while (parcel.dataPosition() < r017) {
                    int readInt18 = parcel.readInt();
                    switch ((char) readInt18) {
                        case 1:
                            str46 = w1_2.U(parcel, readInt18);
                            break;
                        case 2:
                            str47 = w1_2.U(parcel, readInt18);
                            break;
                        case 3:
                            str48 = w1_2.U(parcel, readInt18);
                            break;
                        case 4:
                            str49 = w1_2.U(parcel, readInt18);
                            break;
                        case 5:
                            z14 = w1_2.h0(parcel, readInt18);
                            break;
                        case 6:
                            i17 = w1_2.j0(parcel, readInt18);
                            break;
                        default:
                            w1_2.n0(parcel, readInt18);
                            break;
                    }
                }
                w1_2.Z(parcel, r017);
                return new ResourceLocator(str46, str47, str48, str49, z14, i17);
            }
            case 24: {
                // AccountRecord's arguments follow id order 1 to 7. The list at id 6 comes from
                // w1_2.V, as do the lists in kinds 16 and 18.
                int r018 = w1_2.r0(parcel);
                boolean z15 = false;
                boolean z16 = false;
                boolean z17 = false;
                String str50 = null;
                String str51 = null;
                String str52 = null;
                ArrayList arrayList6 = null;
                while (parcel.dataPosition() < r018) {
                    int readInt19 = parcel.readInt();
                    switch ((char) readInt19) {
                        case 1:
                            z15 = w1_2.h0(parcel, readInt19);
                            break;
                        case 2:
                            str50 = w1_2.U(parcel, readInt19);
                            break;
                        case 3:
                            str51 = w1_2.U(parcel, readInt19);
                            break;
                        case 4:
                            z16 = w1_2.h0(parcel, readInt19);
                            break;
                        case 5:
                            str52 = w1_2.U(parcel, readInt19);
                            break;
                        case 6:
                            arrayList6 = w1_2.V(parcel, readInt19);
                            break;
                        case 7:
                            z17 = w1_2.h0(parcel, readInt19);
                            break;
                        default:
                            w1_2.n0(parcel, readInt19);
                            break;
                    }
                }
                w1_2.Z(parcel, r018);
                return new AccountRecord(z15, str50, str51, z16, str52, arrayList6, z17);
            }
            case 25: {
                // FlagRecord receives the id 2 string before the id 1 boolean.
                int r019 = w1_2.r0(parcel);
                boolean z18 = false;
                String str53 = null;
                while (parcel.dataPosition() < r019) {
                    int readInt20 = parcel.readInt();
                    char c7 = (char) readInt20;
                    if (c7 != 1) {
                        if (c7 != 2) {
                            w1_2.n0(parcel, readInt20);
                        } else {
                            str53 = w1_2.U(parcel, readInt20);
                        }
                    } else {
                        z18 = w1_2.h0(parcel, readInt20);
                    }
                }
                w1_2.Z(parcel, r019);
                return new FlagRecord(str53, z18);
            }
            case 26: {
                // PayloadRecord receives a boolean, a byte array and a string from ids 1, 2 and 3,
                // in that order.
                int r020 = w1_2.r0(parcel);
                String str54 = null;
                byte[] bArr2 = null;
                boolean z19 = false;
                while (parcel.dataPosition() < r020) {
                    int readInt21 = parcel.readInt();
                    char c8 = (char) readInt21;
                    if (c8 != 1) {
                        if (c8 != 2) {
                            if (c8 != 3) {
                                w1_2.n0(parcel, readInt21);
                            } else {
                                str54 = w1_2.U(parcel, readInt21);
                            }
                        } else {
                            bArr2 = w1_2.P(parcel, readInt21);
                        }
                    } else {
                        z19 = w1_2.h0(parcel, readInt21);
                    }
                }
                w1_2.Z(parcel, r020);
                return new PayloadRecord(z19, bArr2, str54);
            }
            case 27: {
                // A single boolean at id 1. If it is absent, the record is built with false.
                int r021 = w1_2.r0(parcel);
                boolean z20 = false;
                while (parcel.dataPosition() < r021) {
                    int readInt22 = parcel.readInt();
                    if (((char) readInt22) != 1) {
                        w1_2.n0(parcel, readInt22);
                    } else {
                        z20 = w1_2.h0(parcel, readInt22);
                    }
                }
                w1_2.Z(parcel, r021);
                return new ToggleRecord(z20);
            }
            case 28: {
                // KeyedRecord receives a StringPair from id 1, a string from id 2 and an int from
                // id 3, in that order.
                int r022 = w1_2.r0(parcel);
                int i18 = 0;
                StringPair stringPair = null;
                String str55 = null;
                while (parcel.dataPosition() < r022) {
                    int readInt23 = parcel.readInt();
                    char c9 = (char) readInt23;
                    if (c9 != 1) {
                        if (c9 != 2) {
                            if (c9 != 3) {
                                w1_2.n0(parcel, readInt23);
                            } else {
                                i18 = w1_2.j0(parcel, readInt23);
                            }
                        } else {
                            str55 = w1_2.U(parcel, readInt23);
                        }
                    } else {
                        stringPair = (StringPair) w1_2.T(parcel, readInt23, StringPair.CREATOR);
                    }
                }
                w1_2.Z(parcel, r022);
                return new KeyedRecord(stringPair, str55, i18);
            }
            default: {
                // Reached for every kind not matched above, including negatives and values above
                // 28, in step with newArray's default.
                int r023 = w1_2.r0(parcel);
                PendingIntent pendingIntent2 = null;
                while (parcel.dataPosition() < r023) {
                    int readInt24 = parcel.readInt();
                    if (((char) readInt24) != 1) {
                        w1_2.n0(parcel, readInt24);
                    } else {
                        pendingIntent2 = (PendingIntent) w1_2.T(parcel, readInt24, PendingIntent.CREATOR);
                    }
                }
                w1_2.Z(parcel, r023);
                return new DefaultAction(pendingIntent2);
            }
        }
    }

    // Writes the record as a safe-parcel object (header id 20293).
    public static void writeActionRecord(ActionRecord item, Parcel dest, int flags) {
        // The value W returns is held and passed to a0 after the last field, so every field write
        // must sit between these two calls. flags is passed only to the nested ExtraBundle write
        // at id 3.
        int startPos = C1_2.W(dest, 20293);
        C1_2.S(dest, 2, item.label);
        C1_2.R(dest, 3, item.extra, flags);
        C1_2.S(dest, 4, item.source);
        // Id 5 is passed with 8, the byte count of the long written next. Ids and widths must stay
        // aligned with kind 10 in createFromParcel.
        C1_2.b0(dest, 5, 8);
        dest.writeLong(item.timestamp);
        C1_2.a0(dest, startPos);
    }

    // Writes the row as a safe-parcel object; null count and value fields are omitted.
    public static void writeMeasurementRow(MeasurementRow item, Parcel dest) {
        // Uses the same bracket as writeActionRecord, with startPos handed to a0 once every field
        // is written. There is no flags parameter because no field here is a nested Parcelable.
        int startPos = C1_2.W(dest, 20293);
        // Fixed-width fields pass their byte count: 4 for the int, 8 for the longs and the double.
        // These match the widths kind 15 passes to w1_2.y0 for ids 4 and 8.
        C1_2.b0(dest, 1, 4);
        dest.writeInt(item.id);
        C1_2.S(dest, 2, item.name);
        C1_2.b0(dest, 3, 8);
        dest.writeLong(item.timestamp);
        Long l = item.count;
        // A null count writes nothing for id 4, so the reader keeps its null default for that
        // field.
        if (l != null) {
            C1_2.b0(dest, 4, 8);
            dest.writeLong(l.longValue());
        }
        // unit goes to id 6 and label to id 7, which kind 15 passes to the constructor in that
        // order. This writer never emits id 5.
        C1_2.S(dest, 6, item.unit);
        C1_2.S(dest, 7, item.label);
        Double d = item.value;
        // As with count, a null value writes nothing for id 8, and kind 15 then leaves its Double
        // null.
        if (d != null) {
            C1_2.b0(dest, 8, 8);
            dest.writeDouble(d.doubleValue());
        }
        // Must be the last call, after every field, and it receives the startPos from the opening
        // W call.
        C1_2.a0(dest, startPos);
    }
}
