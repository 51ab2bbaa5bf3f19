// Stands in for a regex match as the decompiled callback receives it (hands on to kotlin's MatchResult).
package regex

class Match(@JvmField val result: MatchResult) {
    fun range(): IntRange = result.range
}
