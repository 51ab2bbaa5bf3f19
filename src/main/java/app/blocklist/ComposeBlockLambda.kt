/*
 * Captures the arguments of one of two composable calls and replays them when invoked with a
 * composer. The chosen constructor sets kind to 0 or 1, and the same untyped fields hold different
 * types per kind. invoke casts each field back to the type its kind stored, so a field's type is
 * only known together with kind.
 */
package app.blocklist

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.TextFieldColors
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation

class ComposeBlockLambda {
    /**
     * Set only by the constructors, to 0 or 1; invoke treats every value other than 0 as kind 1.
     */
    private val kind: Int
    private val name: String
    private val contentFn: Function<*>
    /**
     * modifier, theme and session hold a Modifier, TextStyle and KeyboardOptions for kind 0 but
     * Function2 values for kind 1; holder holds KeyboardActions or PaddingValues, and provider a
     * j1.m0_2 or TextFieldColors.
     */
    private val modifier: Any
    private val flag: Boolean
    private val theme: Any
    private val session: Any
    private val holder: Any
    private val flag2: Boolean
    /**
     * For kind 0 these are passed on unchanged in the middle of the argument list; for kind 1 they
     * become the two trailing arguments, each wrapped by q0.z_2.z.
     */
    private val paddingFlags: Int
    private val paddingMask: Int
    private val state: VisualTransformation
    private val actionFn: Function<*>
    private val handler: MutableInteractionSource?
    private val provider: Any
    private val content: y0.d_2

    /**
     * Kind 0 form: fields keep their typed values, and invoke casts them back in the same order
     * they were taken.
     */
    constructor(
        name: String,
        contentFn: Function1<*, *>,
        modifier: Modifier,
        flag: Boolean,
        theme: TextStyle,
        session: KeyboardOptions,
        holder: KeyboardActions,
        flag2: Boolean,
        paddingFlags: Int,
        paddingMask: Int,
        state: VisualTransformation,
        actionFn: Function1<*, *>,
        handler: MutableInteractionSource?,
        provider: j1.m0_2,
        content: y0.d_2,
        defaultFlags: Int
    ) {
        kind = 0
        this.name = name
        this.contentFn = contentFn
        this.modifier = modifier
        this.flag = flag
        this.theme = theme
        this.session = session
        this.holder = holder
        this.flag2 = flag2
        this.paddingFlags = paddingFlags
        this.paddingMask = paddingMask
        this.state = state
        this.actionFn = actionFn
        this.handler = handler
        this.provider = provider
        this.content = content
    }

    /**
     * Kind 1 form: the Function2 arguments land in the untyped fields that kind 0 uses for other
     * types.
     */
    constructor(
        name: String,
        contentFn: Function2<*, *, *>,
        state: VisualTransformation,
        actionFn: Function2<*, *, *>,
        modifier: Function2<*, *, *>,
        theme: Function2<*, *, *>,
        session: Function2<*, *, *>,
        flag: Boolean,
        flag2: Boolean,
        handler: MutableInteractionSource?,
        holder: PaddingValues,
        provider: TextFieldColors,
        content: y0.d_2,
        paddingFlags: Int,
        paddingMask: Int
    ) {
        kind = 1
        this.name = name
        this.contentFn = contentFn
        this.state = state
        this.actionFn = actionFn
        this.modifier = modifier
        this.theme = theme
        this.session = session
        this.flag = flag
        this.flag2 = flag2
        this.handler = handler
        this.holder = holder
        this.provider = provider
        this.content = content
        this.paddingFlags = paddingFlags
        this.paddingMask = paddingMask
    }

    operator fun invoke(composer: q0.r, changed: Int) {
        // For kind 1, paddingFlags or 1 sets bit 0 before wrapping: 6 becomes 7, while 7 stays 7.
        when (kind) {
            // Kind 0 always passes q0.z_2.z(1) as its last argument, whatever the stored flags
            // are.
            0 -> g0.i.a(
                name, contentFn as Function1<*, *>, modifier as Modifier, flag, theme as TextStyle, session as KeyboardOptions,
                holder as KeyboardActions, flag2, paddingFlags, paddingMask, state, actionFn as Function1<*, *>, handler,
                provider as j1.m0_2, content, composer, q0.z_2.z(1)
            )
            else -> o0.t_2.a(
                name, contentFn as Function2<*, *, *>, state, actionFn as Function2<*, *, *>,
                modifier as Function2<*, *, *>, theme as Function2<*, *, *>, session as Function2<*, *, *>,
                flag, flag2, handler, holder as PaddingValues, provider as TextFieldColors, content, composer,
                q0.z_2.z(paddingFlags or 1), q0.z_2.z(paddingMask)
            )
        }
    }
}
