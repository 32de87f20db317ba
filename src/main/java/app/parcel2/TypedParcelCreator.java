/*
 * Rebuilds one of thirty value types from an Android Parcel, with the type chosen by the integer
 * fixed when the creator is built. Most branches read a run of header ints, use the low 16 bits of
 * each as a field number, read the matching value through w1_2 helpers, and hand any other number
 * to w1_2.n0. Each of those branches stops once dataPosition reaches the bound from its opening
 * w1_2.r0 call, then passes that same bound to w1_2.Z. Five branches instead read a single string
 * and parse it. newArray maps the same numbers to array types, so the two switches must change
 * together.
 */
package app.parcel2;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.ResultReceiver;

import bytestring.BytesValue;

import com.google.android.gms.fido.common.Transport;
import com.google.android.gms.internal.measurement.w1_2;

import java.util.ArrayList;

/**
 * Parcelable creator shared by several value types; {@code type} selects which one is read and built.
 */
public final class TypedParcelCreator implements Parcelable.Creator {
    /**
     * Selects the branch in both createFromParcel and newArray. Values 0 to 28 each have their own
     * case, and every other value, negatives included, falls to the default branch that builds
     * BlobsWithNames.
     */
    public final int type;

    /**
     * No range check is made here, so an out-of-range number is only noticed in the sense that it
     * quietly selects the default type.
     */
    public TypedParcelCreator(int type) {
        this.type = type;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        int kind = type;
        // Declared outside the switch so that cases 5 and 26 can use them. Each stays null unless
        // its byte array was present, and that null is then passed on for an absent field.
        BytesValue bytes1Value = null;
        BytesValue bytesValue2 = null;
        switch (kind) {
            case 0:
                // The returned value is used only as the loop's upper bound and as the argument to
                // the closing w1_2.Z call, so these two calls must bracket the field loop.
                int startPosition = w1_2.r0(parcel);
                boolean boolValue = false;
                while (parcel.dataPosition() < startPosition) {
                    int part = parcel.readInt();
                    // Casting to char keeps only the low 16 bits of the header. A header of
                    // 0x00040001, for example, counts as field 1 and is read as the boolean.
                    if ((char) part != 1) {
                        w1_2.n0(parcel, part);
                    } else {
                        boolValue = w1_2.h0(parcel, part);
                    }
                }
                // Runs only after the loop, once the position has reached the bound taken at the
                // start.
                w1_2.Z(parcel, startPosition);
                // A parcel with no field 1 still yields an object, holding false.
                return new BoolValue(boolValue);
            case 1:
                int startPosition1 = w1_2.r0(parcel);
                // Defaults to 0 when field 1 is absent.
                long longValue = 0L;
                while (parcel.dataPosition() < startPosition1) {
                    int part2 = parcel.readInt();
                    if ((char) part2 != 1) {
                        w1_2.n0(parcel, part2);
                    } else {
                        longValue = w1_2.k0(parcel, part2);
                    }
                }
                w1_2.Z(parcel, startPosition1);
                return new LongValue(longValue);
            case 2:
                // Reads exactly the same layout as case 0, one boolean in field 1, but builds
                // BoolHolder instead.
                int startPosition2 = w1_2.r0(parcel);
                boolean boolValue2 = false;
                while (parcel.dataPosition() < startPosition2) {
                    int part3 = parcel.readInt();
                    if ((char) part3 != 1) {
                        w1_2.n0(parcel, part3);
                    } else {
                        boolValue2 = w1_2.h0(parcel, part3);
                    }
                }
                w1_2.Z(parcel, startPosition2);
                return new BoolHolder(boolValue2);
            case 3:
                // Same single-boolean layout again, this time producing FlagHolder.
                int startPosition3 = w1_2.r0(parcel);
                boolean boolValue3 = false;
                while (parcel.dataPosition() < startPosition3) {
                    int part4 = parcel.readInt();
                    if ((char) part4 != 1) {
                        w1_2.n0(parcel, part4);
                    } else {
                        boolValue3 = w1_2.h0(parcel, part4);
                    }
                }
                w1_2.Z(parcel, startPosition3);
                return new FlagHolder(boolValue3);
            case 4:
                int startPosition4 = w1_2.r0(parcel);
                // Stays null if field 1 never appears.
                String stringValue = null;
                while (parcel.dataPosition() < startPosition4) {
                    int part5 = parcel.readInt();
                    if ((char) part5 != 1) {
                        w1_2.n0(parcel, part5);
                    } else {
                        stringValue = w1_2.U(parcel, part5);
                    }
                }
                w1_2.Z(parcel, startPosition4);
                return new StringValue(stringValue);
            case 5:
                // Fields 1 to 3 are byte arrays and field 4 is an int. Any other field number is
                // passed to w1_2.n0.
                int startPosition5 = w1_2.r0(parcel);
                byte[] bytes = null;
                byte[] bytes2 = null;
                byte[] bytes3 = null;
                int intValue = 0;
                while (parcel.dataPosition() < startPosition5) {
                    int part6 = parcel.readInt();
                    char c = (char) part6;
                    if (c != 1) {
                        if (c != 2) {
                            if (c != 3) {
                                if (c != 4) {
                                    w1_2.n0(parcel, part6);
                                } else {
                                    intValue = w1_2.j0(parcel, part6);
                                }
                            } else {
                                bytes3 = w1_2.P(parcel, part6);
                            }
                        } else {
                            bytes2 = w1_2.P(parcel, part6);
                        }
                    } else {
                        bytes = w1_2.P(parcel, part6);
                    }
                }
                w1_2.Z(parcel, startPosition5);
                // A null array stays null rather than being wrapped. A 32-byte array, for example,
                // becomes BytesValue.of(32, bytes).
                BytesValue bytes1Value2 = bytes == null ? null : BytesValue.of(bytes.length, bytes);
                BytesValue bytes2Value = bytes2 == null ? null : BytesValue.of(bytes2.length, bytes2);
                if (bytes3 != null) {
                    // Writes into the shared variable declared before the switch, which otherwise
                    // keeps its null.
                    bytesValue2 = BytesValue.of(bytes3.length, bytes3);
                }
                // The arguments go in field order 1, 2, 3, then the int from field 4, which
                // defaults to 0.
                return new ByteBundle(bytes1Value2, bytes2Value, bytesValue2, intValue);
            case 6:
                int startPosition6 = w1_2.r0(parcel);
                byte[][] bytes4 = null;
                outer: while (parcel.dataPosition() < startPosition6) {
                    int part7 = parcel.readInt();
                    if ((char) part7 != 1) {
                        w1_2.n0(parcel, part7);
                    } else {
                        // The position is recorded right after the size is read, so the end of the
                        // field can be found later whatever the array reads consume.
                        int sizeLength = w1_2.l0(parcel, part7);
                        int startPos = parcel.dataPosition();
                        if (sizeLength != 0) {
                            // The field holds an element count followed by that many byte arrays.
                            // A negative count makes the array allocation throw
                            // NegativeArraySizeException.
                            int size = parcel.readInt();
                            bytes4 = new byte[size][];
                            int i = 0;
                            while (true) {
                                if (i >= size) {
                                    // Moves to the declared end of the field rather than trusting
                                    // where the array reads stopped. A 40-byte field that starts
                                    // at position 100 resumes at 140.
                                    parcel.setDataPosition(startPos + sizeLength);
                                    break;
                                } else {
                                    bytes4[i] = parcel.createByteArray();
                                    i++;
                                }
                            }
                        } else {
                            // An empty field clears any arrays read before it.
                            bytes4 = null;
                            continue outer;
                        }
                    }
                }
                w1_2.Z(parcel, startPosition6);
                // The list is null when field 1 is absent, or when the last field 1 seen was
                // empty.
                return new ByteArrayList(bytes4);
            case 7:
                int startPosition7 = w1_2.r0(parcel);
                StringTriple triple = null;
                BinaryRecord binaryRecord = null;
                byte[] signature = null;
                ArrayList arrayList = null;
                Double cryptoScore = null;
                ArrayList arrayList2 = null;
                ExtraValue extraValue = null;
                Integer returnCode = null;
                StringPair pair = null;
                String content = null;
                MultiValue multiValue = null;
                String apiVersion = null;
                ResultReceiver resultReceiver = null;
                // Field 1 has no case here, so it falls to default along with any unknown number.
                while (parcel.dataPosition() < startPosition7) {
                    int part8 = parcel.readInt();
                    switch ((char) part8) {
                        case 2:
                            triple = (StringTriple) w1_2.T(parcel, part8, StringTriple.CREATOR);
                            break;
                        case 3:
                            binaryRecord = (BinaryRecord) w1_2.T(parcel, part8, BinaryRecord.CREATOR);
                            break;
                        case 4:
                            signature = w1_2.P(parcel, part8);
                            break;
                        case 5:
                            arrayList2 = w1_2.X(parcel, part8, LabeledInt.CREATOR);
                            break;
                        case 6:
                            // An optional double. A zero-length field yields null, while a
                            // non-empty one is passed to w1_2.y0 with 8 before the double is read.
                            // Boxing keeps a missing score distinct from 0.0.
                            int sizeLength2 = w1_2.l0(parcel, part8);
                            if (sizeLength2 != 0) {
                                w1_2.y0(parcel, sizeLength2, 8);
                                cryptoScore = Double.valueOf(parcel.readDouble());
                                break;
                            } else {
                                cryptoScore = null;
                                break;
                            }
                        case 7:
                            arrayList = w1_2.X(parcel, part8, TransportList.CREATOR);
                            break;
                        case 8:
                            extraValue = (ExtraValue) w1_2.T(parcel, part8, ExtraValue.CREATOR);
                            break;
                        case 9:
                            // The same optional pattern as field 6, but for an int, with 4 passed
                            // to w1_2.y0. A zero-length field leaves the code null instead of 0.
                            int sizeLength3 = w1_2.l0(parcel, part8);
                            if (sizeLength3 != 0) {
                                w1_2.y0(parcel, sizeLength3, 4);
                                returnCode = Integer.valueOf(parcel.readInt());
                                break;
                            } else {
                                returnCode = null;
                                break;
                            }
                        case 10:
                            pair = (StringPair) w1_2.T(parcel, part8, StringPair.CREATOR);
                            break;
                        case 11:
                            content = w1_2.U(parcel, part8);
                            break;
                        case 12:
                            multiValue = (MultiValue) w1_2.T(parcel, part8, MultiValue.CREATOR);
                            break;
                        case 13:
                            apiVersion = w1_2.U(parcel, part8);
                            break;
                        case 14:
                            // Uses the platform's ResultReceiver.CREATOR, while the other nested
                            // values use this program's own types' creators.
                            resultReceiver = (ResultReceiver) w1_2.T(parcel, part8, ResultReceiver.CREATOR);
                            break;
                        default:
                            w1_2.n0(parcel, part8);
                            break;
                    }
                }
                w1_2.Z(parcel, startPosition7);
                // The constructor order does not follow field numbers: the field 5 list comes
                // before the field 6 score, which comes before the field 7 list. Reordering these
                // arguments would silently swap the two lists.
                return new CompositeRecord(triple, binaryRecord, signature, arrayList2, cryptoScore, arrayList, extraValue, returnCode, pair, content, multiValue, apiVersion, resultReceiver);
            case 8:
                int startPosition8 = w1_2.r0(parcel);
                String tag1 = null;
                String tag2 = null;
                byte[] payload = null;
                BlobsWithNames blobsWithNames = null;
                FiveBlobs fiveBlobs = null;
                ProposalItem proposalItem = null;
                CompoundRecord compoundRecord = null;
                String extraTag = null;
                // Fields 1 to 9 are recognised, and anything else goes to w1_2.n0.
                while (parcel.dataPosition() < startPosition8) {
                    int partInfo = parcel.readInt();
                    switch ((char) partInfo) {
                        case 1:
                            tag1 = w1_2.U(parcel, partInfo);
                            break;
                        case 2:
                            tag2 = w1_2.U(parcel, partInfo);
                            break;
                        case 3:
                            payload = w1_2.P(parcel, partInfo);
                            break;
                        case 4:
                            blobsWithNames = (BlobsWithNames) w1_2.T(parcel, partInfo, BlobsWithNames.CREATOR);
                            break;
                        case 5:
                            fiveBlobs = (FiveBlobs) w1_2.T(parcel, partInfo, FiveBlobs.CREATOR);
                            break;
                        case 6:
                            proposalItem = (ProposalItem) w1_2.T(parcel, partInfo, ProposalItem.CREATOR);
                            break;
                        case 7:
                            compoundRecord = (CompoundRecord) w1_2.T(parcel, partInfo, CompoundRecord.CREATOR);
                            break;
                        case 8:
                            extraTag = w1_2.U(parcel, partInfo);
                            break;
                        case 9:
                            // The field 9 string is read so the parcel moves past it, but the
                            // value is dropped and never reaches ExtraInfo.
                            w1_2.U(parcel, partInfo);
                            break;
                        default:
                            w1_2.n0(parcel, partInfo);
                            break;
                    }
                }
                w1_2.Z(parcel, startPosition8);
                // Only eight values are passed, in field order 1 to 8.
                return new ExtraInfo(tag1, tag2, payload, blobsWithNames, fiveBlobs, proposalItem, compoundRecord, extraTag);
            case 9:
                int startPosition9 = w1_2.r0(parcel);
                String stringField = null;
                byte[] byteField2 = null;
                ArrayList transportList = null;
                // Field 2 is a string, field 3 a byte array and field 4 a list built with
                // Transport.CREATOR. Field 1 is not recognised.
                while (parcel.dataPosition() < startPosition9) {
                    int index = parcel.readInt();
                    char c2 = (char) index;
                    if (c2 != 2) {
                        if (c2 != 3) {
                            if (c2 != 4) {
                                w1_2.n0(parcel, index);
                            } else {
                                transportList = w1_2.X(parcel, index, Transport.CREATOR);
                            }
                        } else {
                            byteField2 = w1_2.P(parcel, index);
                        }
                    } else {
                        stringField = w1_2.U(parcel, index);
                    }
                }
                w1_2.Z(parcel, startPosition9);
                // Unlike case 5, the byte array is passed on as a raw array and not wrapped in
                // BytesValue.
                return new TransportList(stringField, byteField2, transportList);
            case 10:
                int startPosition10 = w1_2.r0(parcel);
                String labelText = null;
                Integer labelValue = null;
                while (parcel.dataPosition() < startPosition10) {
                    int index2 = parcel.readInt();
                    char c3 = (char) index2;
                    if (c3 != 2) {
                        if (c3 != 3) {
                            w1_2.n0(parcel, index2);
                        } else {
                            // An optional int. Zero length gives null; otherwise the size goes to
                            // w1_2.y0 with 4 before the int is read.
                            int sizeLength4 = w1_2.l0(parcel, index2);
                            if (sizeLength4 != 0) {
                                w1_2.y0(parcel, sizeLength4, 4);
                                labelValue = Integer.valueOf(parcel.readInt());
                            } else {
                                labelValue = null;
                            }
                        }
                    } else {
                        labelText = w1_2.U(parcel, index2);
                    }
                }
                w1_2.Z(parcel, startPosition10);
                // Either argument may be null when its field is missing.
                return new LabeledInt(labelText, labelValue);
            case 11:
                int startPosition11 = w1_2.r0(parcel);
                String typeString = null;
                String idString = null;
                String nameString = null;
                // Fields 2, 3 and 4 become the three constructor arguments in that order.
                while (parcel.dataPosition() < startPosition11) {
                    int index3 = parcel.readInt();
                    char c4 = (char) index3;
                    if (c4 != 2) {
                        if (c4 != 3) {
                            if (c4 != 4) {
                                w1_2.n0(parcel, index3);
                            } else {
                                nameString = w1_2.U(parcel, index3);
                            }
                        } else {
                            idString = w1_2.U(parcel, index3);
                        }
                    } else {
                        typeString = w1_2.U(parcel, index3);
                    }
                }
                w1_2.Z(parcel, startPosition11);
                return new StringTriple(typeString, idString, nameString);
            case 12:
                try {
                    // This branch has no field loop. One string is read and parsed, and the
                    // checked InvalidTokenException is rethrown unchecked because createFromParcel
                    // cannot declare it. Whatever readString returns, null included, is passed to
                    // parse unchanged.
                    return ParsedToken.parse(parcel.readString());
                } catch (InvalidTokenException e) {
                    throw new RuntimeException(e);
                }
            case 13:
                int startPosition12 = w1_2.r0(parcel);
                byte[] encodedValue = null;
                String rfcfA = null;
                String rfcfB = null;
                String tagString = null;
                // Field 2 holds the byte array and fields 3 to 5 hold strings.
                while (parcel.dataPosition() < startPosition12) {
                    int index4 = parcel.readInt();
                    char c5 = (char) index4;
                    if (c5 != 2) {
                        if (c5 != 3) {
                            if (c5 != 4) {
                                if (c5 != 5) {
                                    w1_2.n0(parcel, index4);
                                } else {
                                    tagString = w1_2.U(parcel, index4);
                                }
                            } else {
                                rfcfB = w1_2.U(parcel, index4);
                            }
                        } else {
                            rfcfA = w1_2.U(parcel, index4);
                        }
                    } else {
                        encodedValue = w1_2.P(parcel, index4);
                    }
                }
                w1_2.Z(parcel, startPosition12);
                // The constructor takes the three strings first and the byte array last, the
                // reverse of their field order, so field 2's bytes end up as the fourth argument.
                return new BinaryRecord(rfcfA, rfcfB, tagString, encodedValue);
            case 14:
                String keyText = parcel.readString();
                try {
                    // Unlike the other string-parsing branches, a null read is turned into an
                    // empty string before parsing.
                    return ParsedKey.parse(keyText == null ? "" : keyText);
                } catch (InvalidKeyException e2) {
                    throw new RuntimeException(e2);
                }
            case 15:
                int startPosition13 = w1_2.r0(parcel);
                String singleText = null;
                // A single string in field 1, left null if absent.
                while (parcel.dataPosition() < startPosition13) {
                    int index5 = parcel.readInt();
                    if ((char) index5 != 1) {
                        w1_2.n0(parcel, index5);
                    } else {
                        singleText = w1_2.U(parcel, index5);
                    }
                }
                w1_2.Z(parcel, startPosition13);
                return new SingleString(singleText);
            case 16:
                try {
                    // Parses the raw string as read, null included, and wraps InvalidNameException
                    // unchecked.
                    return ParsedName.parse(parcel.readString());
                } catch (InvalidNameException e3) {
                    throw new RuntimeException(e3);
                }
            case 17:
                int startPosition14 = w1_2.r0(parcel);
                String firstText = null;
                String secondText = null;
                // Field 2 becomes the first string and field 3 the second.
                while (parcel.dataPosition() < startPosition14) {
                    int index6 = parcel.readInt();
                    char c6 = (char) index6;
                    if (c6 != 2) {
                        if (c6 != 3) {
                            w1_2.n0(parcel, index6);
                        } else {
                            secondText = w1_2.U(parcel, index6);
                        }
                    } else {
                        firstText = w1_2.U(parcel, index6);
                    }
                }
                w1_2.Z(parcel, startPosition14);
                return new StringPair(firstText, secondText);
            case 18:
                try {
                    // Same single-string parse pattern, with InvalidLabelException wrapped
                    // unchecked.
                    return ParsedLabel.parse(parcel.readString());
                } catch (InvalidLabelException e4) {
                    throw new RuntimeException(e4);
                }
            case 19:
                int startPosition15 = w1_2.r0(parcel);
                boolean flagValue = false;
                // One boolean in field 1, defaulting to false. The layout matches cases 0, 2, 3
                // and 25.
                while (parcel.dataPosition() < startPosition15) {
                    int index7 = parcel.readInt();
                    if ((char) index7 != 1) {
                        w1_2.n0(parcel, index7);
                    } else {
                        flagValue = w1_2.h0(parcel, index7);
                    }
                }
                w1_2.Z(parcel, startPosition15);
                return new FlagBox(flagValue);
            case 20:
                try {
                    // Same single-string parse pattern, with InvalidCodeException wrapped
                    // unchecked.
                    return ParsedCode.parse(parcel.readString());
                } catch (InvalidCodeException e5) {
                    throw new RuntimeException(e5);
                }
            case 21:
                int startPosition16 = w1_2.r0(parcel);
                ArrayList items = null;
                while (parcel.dataPosition() < startPosition16) {
                    int index8 = parcel.readInt();
                    if ((char) index8 != 1) {
                        w1_2.n0(parcel, index8);
                    } else {
                        // Field 1 is a list whose elements are built by ShortPair.CREATOR, the
                        // type that case 22 produces when this creator holds 22.
                        items = w1_2.X(parcel, index8, ShortPair.CREATOR);
                    }
                }
                w1_2.Z(parcel, startPosition16);
                return new ItemList(items);
            case 22:
                int startPosition17 = w1_2.r0(parcel);
                int valueA = 0;
                short shortA = 0;
                short shortB = 0;
                // Field 1 is a full int, while fields 2 and 3 are ints narrowed to short.
                while (parcel.dataPosition() < startPosition17) {
                    int index9 = parcel.readInt();
                    char c7 = (char) index9;
                    if (c7 != 1) {
                        if (c7 != 2) {
                            if (c7 != 3) {
                                w1_2.n0(parcel, index9);
                            } else {
                                w1_2.A0(parcel, index9, 4);
                                // The cast keeps the low 16 bits only. A stored 70000 becomes
                                // 4464, and 40000 becomes -25536.
                                shortB = (short) parcel.readInt();
                            }
                        } else {
                            w1_2.A0(parcel, index9, 4);
                            shortA = (short) parcel.readInt();
                        }
                    } else {
                        // Read through w1_2.j0, unlike fields 2 and 3, which call w1_2.A0 with 4
                        // and then read the int directly.
                        valueA = w1_2.j0(parcel, index9);
                    }
                }
                w1_2.Z(parcel, startPosition17);
                return new ShortPair(valueA, shortA, shortB);
            case 23:
                int startPosition18 = w1_2.r0(parcel);
                ItemList mainList = null;
                OptionalBytesPair bytesPair = null;
                FlagWrapper flagWrapper = null;
                FlagBytes flagBytes = null;
                String tagString2 = null;
                // All five fields, 1 to 5, are nested values or a string, each null when absent.
                // The nested types match those built by cases 21, 26, 25 and 27.
                while (parcel.dataPosition() < startPosition18) {
                    int index10 = parcel.readInt();
                    char c8 = (char) index10;
                    if (c8 != 1) {
                        if (c8 != 2) {
                            if (c8 != 3) {
                                if (c8 != 4) {
                                    if (c8 != 5) {
                                        w1_2.n0(parcel, index10);
                                    } else {
                                        tagString2 = w1_2.U(parcel, index10);
                                    }
                                } else {
                                    flagBytes = (FlagBytes) w1_2.T(parcel, index10, FlagBytes.CREATOR);
                                }
                            } else {
                                flagWrapper = (FlagWrapper) w1_2.T(parcel, index10, FlagWrapper.CREATOR);
                            }
                        } else {
                            bytesPair = (OptionalBytesPair) w1_2.T(parcel, index10, OptionalBytesPair.CREATOR);
                        }
                    } else {
                        mainList = (ItemList) w1_2.T(parcel, index10, ItemList.CREATOR);
                    }
                }
                w1_2.Z(parcel, startPosition18);
                // The arguments follow field order 1 to 5.
                return new CompoundRecord(mainList, bytesPair, flagWrapper, flagBytes, tagString2);
            case 24:
                int startPosition19 = w1_2.r0(parcel);
                PrimaryOption primaryOption = null;
                SecondaryOption secondaryOption = null;
                FlagBox flagBox = null;
                BoolValue boolValueItem = null;
                LongValue longValue2 = null;
                BoolHolder boolHolder = null;
                AdditionalOption additionalOption = null;
                StringValue stringValue2 = null;
                FlagHolder flagHolder = null;
                ByteArrayList byteArrayList = null;
                SingleString singleString = null;
                ByteBundle byteBundle = null;
                // Fields 2 to 13 each hold one nested value built by its type's CREATOR. Field 1
                // and any other number go to w1_2.n0.
                while (parcel.dataPosition() < startPosition19) {
                    int index11 = parcel.readInt();
                    switch ((char) index11) {
                        case 2:
                            primaryOption = (PrimaryOption) w1_2.T(parcel, index11, PrimaryOption.CREATOR);
                            break;
                        case 3:
                            secondaryOption = (SecondaryOption) w1_2.T(parcel, index11, SecondaryOption.CREATOR);
                            break;
                        case 4:
                            flagBox = (FlagBox) w1_2.T(parcel, index11, FlagBox.CREATOR);
                            break;
                        case 5:
                            boolValueItem = (BoolValue) w1_2.T(parcel, index11, BoolValue.CREATOR);
                            break;
                        case 6:
                            longValue2 = (LongValue) w1_2.T(parcel, index11, LongValue.CREATOR);
                            break;
                        case 7:
                            boolHolder = (BoolHolder) w1_2.T(parcel, index11, BoolHolder.CREATOR);
                            break;
                        case 8:
                            additionalOption = (AdditionalOption) w1_2.T(parcel, index11, AdditionalOption.CREATOR);
                            break;
                        case 9:
                            stringValue2 = (StringValue) w1_2.T(parcel, index11, StringValue.CREATOR);
                            break;
                        case 10:
                            flagHolder = (FlagHolder) w1_2.T(parcel, index11, FlagHolder.CREATOR);
                            break;
                        case 11:
                            byteArrayList = (ByteArrayList) w1_2.T(parcel, index11, ByteArrayList.CREATOR);
                            break;
                        case 12:
                            singleString = (SingleString) w1_2.T(parcel, index11, SingleString.CREATOR);
                            break;
                        case 13:
                            byteBundle = (ByteBundle) w1_2.T(parcel, index11, ByteBundle.CREATOR);
                            break;
                        default:
                            w1_2.n0(parcel, index11);
                            break;
                    }
                }
                w1_2.Z(parcel, startPosition19);
                // The arguments follow field order 2 to 13. Any value not present in the parcel is
                // passed as null.
                return new MultiValue(primaryOption, secondaryOption, flagBox, boolValueItem, longValue2, boolHolder, additionalOption, stringValue2, flagHolder, byteArrayList, singleString, byteBundle);
            case 25:
                int startPosition20 = w1_2.r0(parcel);
                boolean holderValue = false;
                // One boolean in field 1, defaulting to false.
                while (parcel.dataPosition() < startPosition20) {
                    int index12 = parcel.readInt();
                    if ((char) index12 != 1) {
                        w1_2.n0(parcel, index12);
                    } else {
                        holderValue = w1_2.h0(parcel, index12);
                    }
                }
                w1_2.Z(parcel, startPosition20);
                return new FlagWrapper(holderValue);
            case 26:
                int startPosition21 = w1_2.r0(parcel);
                byte[] bytes5 = null;
                byte[] bytes6 = null;
                // Field 1 fills the first byte array and field 2 the second.
                while (parcel.dataPosition() < startPosition21) {
                    int index13 = parcel.readInt();
                    char c9 = (char) index13;
                    if (c9 != 1) {
                        if (c9 != 2) {
                            w1_2.n0(parcel, index13);
                        } else {
                            bytes6 = w1_2.P(parcel, index13);
                        }
                    } else {
                        bytes5 = w1_2.P(parcel, index13);
                    }
                }
                w1_2.Z(parcel, startPosition21);
                BytesValue bytes3Value = bytes5 == null ? null : BytesValue.of(bytes5.length, bytes5);
                if (bytes6 != null) {
                    // Assigns the shared variable declared before the switch, so an absent field 2
                    // leaves the second argument null.
                    bytes1Value = BytesValue.of(bytes6.length, bytes6);
                }
                // Field 1's value is the first argument and field 2's the second. Each is wrapped
                // with its own length, or stays null.
                return new OptionalBytesPair(bytes3Value, bytes1Value);
            case 27:
                int startPosition22 = w1_2.r0(parcel);
                boolean enabled = false;
                byte[] bytes7 = null;
                while (parcel.dataPosition() < startPosition22) {
                    int index14 = parcel.readInt();
                    char c10 = (char) index14;
                    if (c10 != 1) {
                        if (c10 != 2) {
                            w1_2.n0(parcel, index14);
                        } else {
                            bytes7 = w1_2.P(parcel, index14);
                        }
                    } else {
                        // The flag defaults to false. Field 2's bytes are wrapped only when
                        // present.
                        enabled = w1_2.h0(parcel, index14);
                    }
                }
                w1_2.Z(parcel, startPosition22);
                return new FlagBytes(enabled, bytes7 == null ? null : BytesValue.of(bytes7.length, bytes7));
            case 28:
                int startPosition23 = w1_2.r0(parcel);
                byte[] blobA = null;
                byte[] blobB = null;
                byte[] blobC = null;
                byte[] blobD = null;
                byte[] blobE = null;
                // Fields 2 to 6 are byte arrays passed on unwrapped. Field 1 is not recognised.
                while (parcel.dataPosition() < startPosition23) {
                    int index15 = parcel.readInt();
                    char c11 = (char) index15;
                    if (c11 != 2) {
                        if (c11 != 3) {
                            if (c11 != 4) {
                                if (c11 != 5) {
                                    if (c11 != 6) {
                                        w1_2.n0(parcel, index15);
                                    } else {
                                        blobE = w1_2.P(parcel, index15);
                                    }
                                } else {
                                    blobD = w1_2.P(parcel, index15);
                                }
                            } else {
                                blobC = w1_2.P(parcel, index15);
                            }
                        } else {
                            blobB = w1_2.P(parcel, index15);
                        }
                    } else {
                        blobA = w1_2.P(parcel, index15);
                    }
                }
                w1_2.Z(parcel, startPosition23);
                return new FiveBlobs(blobA, blobB, blobC, blobD, blobE);
            default:
                // Reached for type 29 and for every other number outside 0 to 28.
                int startPosition24 = w1_2.r0(parcel);
                byte[] blobA2 = null;
                byte[] blobB2 = null;
                byte[] blobC2 = null;
                String[] names = null;
                while (parcel.dataPosition() < startPosition24) {
                    int index16 = parcel.readInt();
                    char c12 = (char) index16;
                    if (c12 != 2) {
                        if (c12 != 3) {
                            if (c12 != 4) {
                                if (c12 != 5) {
                                    w1_2.n0(parcel, index16);
                                } else {
                                    // A string array. Zero length gives null. Otherwise the array
                                    // is read and the position is moved to the recorded start plus
                                    // the size, just as in case 6.
                                    int sizeLength5 = w1_2.l0(parcel, index16);
                                    int startPos2 = parcel.dataPosition();
                                    if (sizeLength5 != 0) {
                                        names = parcel.createStringArray();
                                        parcel.setDataPosition(startPos2 + sizeLength5);
                                    } else {
                                        names = null;
                                    }
                                }
                            } else {
                                blobC2 = w1_2.P(parcel, index16);
                            }
                        } else {
                            blobB2 = w1_2.P(parcel, index16);
                        }
                    } else {
                        blobA2 = w1_2.P(parcel, index16);
                    }
                }
                w1_2.Z(parcel, startPosition24);
                // Three raw byte arrays from fields 2 to 4, then the names from field 5.
                return new BlobsWithNames(blobA2, blobB2, blobC2, names);
        }
    }

    @Override
    public Object[] newArray(int i) {
        switch (type) {
            case 0:
                return new BoolValue[i];
            case 1:
                return new LongValue[i];
            case 2:
                return new BoolHolder[i];
            case 3:
                return new FlagHolder[i];
            case 4:
                return new StringValue[i];
            case 5:
                return new ByteBundle[i];
            case 6:
                return new ByteArrayList[i];
            case 7:
                return new CompositeRecord[i];
            case 8:
                return new ExtraInfo[i];
            case 9:
                return new TransportList[i];
            case 10:
                return new LabeledInt[i];
            case 11:
                return new StringTriple[i];
            case 12:
                return new ParsedToken[i];
            case 13:
                return new BinaryRecord[i];
            case 14:
                return new ParsedKey[i];
            case 15:
                return new SingleString[i];
            case 16:
                return new ParsedName[i];
            case 17:
                return new StringPair[i];
            case 18:
                return new ParsedLabel[i];
            case 19:
                return new FlagBox[i];
            case 20:
                return new ParsedCode[i];
            case 21:
                return new ItemList[i];
            case 22:
                return new ShortPair[i];
            case 23:
                return new CompoundRecord[i];
            case 24:
                return new MultiValue[i];
            case 25:
                return new FlagWrapper[i];
            case 26:
                return new OptionalBytesPair[i];
            case 27:
                return new FlagBytes[i];
            case 28:
                return new FiveBlobs[i];
            default:
                return new BlobsWithNames[i];
        }
    }
}
