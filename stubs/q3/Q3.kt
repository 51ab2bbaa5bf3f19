// Stands in for emoji2's background default loader (obfuscated q3, internal): it holds the context.
package q3

import android.content.Context

class e_2(@JvmField val b: Context)
