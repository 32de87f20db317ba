/*
 * Draws one of several small icon or text pieces, or answers whether a list id is the active one,
 * depending on kind. Kinds 0, 2, 3, 4 and 5 treat the arguments as a composer and an int of change
 * bits, and each applies the same low-two-bits test that can cut drawing short. Kind 1 and the
 * fallback kind take a list id as the second argument and return a Boolean. Kind 0 remembers its
 * click action across calls, kind 2 keeps the arrow vector in a static field after first use, and
 * kind 5 picks its layout from the runtime type of a ViewState4.
 */
package app.events

import app.bond.ui3.TextComposables
import app.bond.ui.ViewState4
import app.ixmerex.IxmeRexViewModel
import app.ixmerex.BondListsState
import app.codes.CodeUtils
import app.registry.ComposeSurfaceHelper
import app.search.ListsViewState
import app.search.SearchViewModel
import app.status.BannerState
import app.status.MessageState
import app.status.SearchFieldState
import bond.model.BrokerType
import com.google.android.gms.internal.measurement.C1_2
import java.util.ArrayList

/**
 * Kind decides what content must be. Kind 0 takes a callback, 1 a SearchViewModel, 2 an M.T0_2
 * holding a number, 3 a BrokerType, 4 an i0.f, 5 a ViewState4, and any other kind a
 * IxmeRexViewModel.
 */
class IconContent(
    val kind: Int,
    val content: Any?
) : k6.n_2 {
    override fun invoke(o: Any?, o1: Any?): Any? {
        // companion is fetched once and is the starting point for the size modifier in kind 0 and
        // for the S3.b_2.g0 argument in kind 2.
        val companion = Y.l_2.a
        val content = this.content
        when (this.kind) {
            0 -> {
                val composer = o as M.p_2
                // Example: o1 = 6 gives 6 and 3 = 2, so if composer.E() is also true only
                // composer.S() runs; a value whose low two bits are not 10, such as 1, 3 or 0,
                // always draws.
                if ((3 and (o1 as Number).toInt()) == 2 && composer.E()) {
                    composer.S()
                } else {
                    val shape = B.f.a(16)
                    val sizeModifier = androidx.compose.foundation.layout.c_2.i(companion, 56)
                    // composer.X here and composer.q(false) after the cast are called as a pair on
                    // both the reuse and the create path.
                    composer.X(-1475515568)
                    val callback = content as k6.k_2
                    val changed = composer.f(callback)
                    var action = composer.N()
                    // A new CallbackAction(callback, 4) is built and stored through composer.h0
                    // only when composer.f reports true for the callback or composer.N() returns
                    // the M.l_2.a marker; otherwise the object N() returned is used as the click
                    // action.
                    if (changed || action === M.l_2.a) {
                        action = CallbackAction(callback, 4)
                        composer.h0(action)
                    }
                    val onClick = action as k6.a_2
                    composer.q(false)
                    val buttonContent = ComposableLambdas.floatingButtonContent
                    K.G0_2.a(onClick, sizeModifier, shape, 0L, 0L, null, null, buttonContent, composer, 12582960)
                }
                return Unit
            }
            1 -> {
                // The first argument is ignored; the result is true only when the id of the
                // current ListsViewState's activeList equals the given string exactly.
                val listId = o1 as String
                return (((content as SearchViewModel).listsState.p as H7.r0_2).value as ListsViewState).activeList.id == listId
            }
            2 -> {
                val composer = o as M.p_2
                if (((o1 as Number).toInt() and 3) == 2 && composer.E()) {
                    composer.S()
                } else {
                    // The arrow icon is built once and cached
                    var icon = C1_2.b
                    if (icon == null) {
                        val builder = i0.e_2(
                            "AutoMirrored.Filled.KeyboardArrowRight", 24.0f, 24.0f, 24.0f, 24.0f,
                            0L, 0, true, 96
                        )
                        val fillType = i0.G.a
                        val fill = e0.N_2(e0.s_2.b)
                        // The capacity 32 only presizes the list; eight entries are added, the
                        // last being i0.j_2.c.
                        val path = ArrayList<Any?>(32)
                        path.add(i0.n_2(8.59f, 16.59f))
                        path.add(i0.m_2(13.17f, 12.0f))
                        path.add(i0.m_2(8.59f, 7.41f))
                        path.add(i0.m_2(10.0f, 6.0f))
                        path.add(i0.u_2(6.0f, 6.0f))
                        path.add(i0.u_2(-6.0f, 6.0f))
                        path.add(i0.u_2(-1.41f, -1.41f))
                        path.add(i0.j_2.c)
                        i0.e_2.a(builder, path, fill)
                        icon = builder.b()
                        // Storing into C1_2.b means every later kind-2 call, from any IconContent,
                        // skips the build and reuses this same icon object.
                        C1_2.b = icon
                    }

                    // The tint is the s field of the K.h0_2 value the composer gives for K.j0_2.a,
                    // read again on each draw.
                    val tint = (composer.k(K.j0_2.a) as K.h0_2).s
                    // content must be an M.T0_2 whose value is a Number; an Int 90 reaches
                    // S3.b_2.g0 as 90.0f, and a non-Number value fails the cast.
                    K.L0_2.b(
                        icon, "arrow right type icon",
                        S3.b_2.g0(companion, ((content as M.T0_2).value as Number).toFloat()),
                        tint, composer, 48, 0
                    )
                }
                return Unit
            }
            3 -> {
                val composer = o as M.p_2
                if ((3 and (o1 as Number).toInt()) == 2 && composer.E()) {
                    composer.S()
                } else {
                    val brokerIcon = (content as BrokerType).icon
                    val resId: Number?
                    if (brokerIcon != null) {
                        resId = brokerIcon.resId
                    } else {
                        resId = null
                    }

                    composer.X(-494369293)
                    val painter = if (resId != null) x.c0_2.c(resId.toInt(), composer) else null
                    composer.q(false)
                    if (painter != null) {
                        S3.b_2.j(painter, "", null, null, composer, 48, 124)
                    }
                }
                return Unit
            }
            4 -> {
                val composer = o as M.p_2
                if (((o1 as Number).toInt() and 3) == 2 && composer.E()) {
                    composer.S()
                } else {
                    val tint = (composer.k(K.j0_2.a) as K.h0_2).s
                    // content must be an i0.f; it gets the description "Back icon" and the same
                    // tint source as kind 2.
                    K.L0_2.b(content as i0.f, "Back icon", null, tint, composer, 48, 4)
                }
                return Unit
            }
            5 -> {
                val composer = o as M.p_2
                if (((o1 as Number).toInt() and 3) == 2 && composer.E()) {
                    composer.S()
                } else {
                    val state = content as ViewState4
                    // Only one of three branches runs: BannerState, SearchFieldState or
                    // MessageState; a ViewState4 of any other type ends by throwing the exception
                    // that wrapException returns.
                    val isBanner = state is BannerState
                    val alignment = Y.b_2.s
                    if (isBanner) {
                        composer.X(375361551)
                        val fill = androidx.compose.foundation.layout.c_2.a
                        composer.Y(733328855)
                        val measurePolicy = v.n_2.c(alignment, false, composer)
                        composer.Y(-1323940314)
                        val keyHash = composer.P
                        val locals = composer.m()
                        val factory = t0.i_2.b
                        val materializer = r0.V_2.h(fill)
                        // The banner and search-field branches run this same setup and differ only
                        // in their X key and the text they draw; composer.O picks between
                        // composer.l(factory) and composer.k0().
                        composer.b0()
                        if (composer.O) {
                            composer.l(factory)
                        } else {
                            composer.k0()
                        }

                        M.d_2.R(composer, measurePolicy, t0.i_2.e)
                        M.d_2.R(composer, locals, t0.i_2.d)
                        val setKeyHash = t0.i_2.f
                        // setCompositeKeyHash runs when composer.O is true or when composer.N()
                        // differs from the key hash read at the start of this branch.
                        if (composer.O || composer.N() != keyHash) {
                            CodeUtils.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                        }

                        CodeUtils.writeTwoAndFinish(0, materializer, M.A0_2(composer), composer, 2058660585)
                        // Shows the string x1.c_2.c resolves for a fixed resource id, so the
                        // banner text does not depend on any field of the state.
                        TextComposables.StyledTextDefault(
                            x1.c_2.c(2131820571, composer),
                            null, 0L, null, 0L, 0, false, 0, 0,
                            null, composer, 0, 16382
                        )
                        ComposeSurfaceHelper.endGroup(composer, false, true, false, false)
                        composer.q(false)
                    } else if (state is SearchFieldState) {
                        composer.X(375760831)
                        val fill = androidx.compose.foundation.layout.c_2.a
                        composer.Y(733328855)
                        val measurePolicy = v.n_2.c(alignment, false, composer)
                        composer.Y(-1323940314)
                        val keyHash = composer.P
                        val locals = composer.m()
                        val factory = t0.i_2.b
                        val materializer = r0.V_2.h(fill)
                        composer.b0()
                        if (composer.O) {
                            composer.l(factory)
                        } else {
                            composer.k0()
                        }

                        M.d_2.R(composer, measurePolicy, t0.i_2.e)
                        M.d_2.R(composer, locals, t0.i_2.d)
                        val setKeyHash = t0.i_2.f
                        if (composer.O || composer.N() != keyHash) {
                            CodeUtils.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                        }

                        CodeUtils.writeTwoAndFinish(0, materializer, M.A0_2(composer), composer, 2058660585)
                        // Draws state.text in the q field of the K.h0_2 value looked up through
                        // K.j0_2.a.
                        K.Y2_2.b(
                            state.text, null, (composer.k(K.j0_2.a) as K.h0_2).q, 0L, null, null, null, 0L, null, null,
                            0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066
                        )
                        ComposeSurfaceHelper.endGroup(composer, false, true, false, false)
                        composer.q(false)
                    } else {
                        if (state !is MessageState) {
                            throw ComposeSurfaceHelper.wrapException(2090317383, composer, false)
                        }

                        // MessageState gets no wrapping box; styledLabel is called directly with
                        // the message between its own X/q pair.
                        composer.X(376198706)
                        val textColor = (composer.k(K.j0_2.a) as K.h0_2).q
                        val textAlign = M0.i_2(3)
                        TextComposables.styledLabel(
                            state.message, null, textColor, null, textAlign, 0, false, 0, 0, null,
                            composer, 0, 8122
                        )
                        composer.q(false)
                    }
                }
                return Unit
            }
            else -> {
                val listId = o1 as String
                // Same check as kind 1, but the lists come from a IxmeRexViewModel.
                return (((content as IxmeRexViewModel).lists.p as H7.r0_2).value as BondListsState).activeList.id == listId
            }
        }
    }
}
