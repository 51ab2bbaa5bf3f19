/*
 * Helpers shared by the lambda tests. compose sets content in a Robolectric activity and idles the
 * main looper so the first composition has run before it returns. run calls a two-argument lambda
 * from inside composition, text builds such a lambda showing one string, and texts walks the
 * semantics tree of the activity's compose root to list every text shown.
 */
package app.compose.lambdas

import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

// Composes in a ComponentActivity and reads back the texts shown (for the lambda tests).
fun idle() = shadowOf(Looper.getMainLooper()).idle()

/**
 * setup() takes the activity to resumed, and the idle afterwards lets the posted first composition
 * and layout finish, so callers can read texts right away.
 */
fun compose(content: @Composable () -> Unit): ComponentActivity {
    val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    activity.setContent(content = content)
    idle()
    return activity
}

/**
 * Calls the lambda with q0.r built from the current composer and 0 as the second argument, the
 * two-argument shape the lambda tests pass in.
 */
@Composable
fun run(lambda: Function2<Any?, Any?, Any?>) {
    lambda.invoke(q0.r(currentComposer), 0)
}

/**
 * Gives the shape run expects: it casts the first argument to q0.r and calls its c with a Text of
 * value.
 */
fun text(value: String) = { c: Any?, _: Any? -> (c as q0.r).c { Text(value) } }

/**
 * Goes from the content frame to its first child and then to that child's first child, which must
 * be the ViewRootForTest; any other layout throws a cast exception.
 */
fun root(activity: ComponentActivity): ViewRootForTest =
    (activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest

/**
 * The walk is depth-first and pre-order over unmerged nodes, so texts come in tree order and a
 * node holding several strings adds each one.
 */
fun texts(activity: ComponentActivity): List<String> {
    val out = ArrayList<String>()
    fun walk(node: SemanticsNode) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
        node.children.forEach { walk(it) }
    }
    walk(root(activity).semanticsOwner.unmergedRootSemanticsNode)
    return out
}
