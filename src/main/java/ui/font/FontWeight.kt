package ui.font

/**
 * Weight of the glyphs in a font. A higher value is heavier than a lower one.
 *
 * Accepted values range from 1 to 1000, inclusive.
 */
class FontWeight(val weight: Int) : Comparable<FontWeight> {
    init {
        // Construction throws IllegalArgumentException outside 1..1000, so 0 and 1001 are rejected
        // and every instance holds a value in range.
        require(weight in 1..1000) {
            "Font weight can be in range [1, 1000]. Current value: $weight"
        }
    }

    /**
     * Ordering follows the number alone, so Bold (700) compares greater than Normal (400).
     */
    override operator fun compareTo(other: FontWeight): Int = weight.compareTo(other.weight)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FontWeight) return false
        return weight == other.weight
    }

    /**
     * The weight itself serves as the hash, which matches equals since both look only at weight.
     */
    override fun hashCode(): Int {
        return weight
    }

    override fun toString(): String {
        return "FontWeight(weight=$weight)"
    }

    /**
     * AllWeights lists the steps in rising order, reusing the named constants for 400 to 900.
     */
    companion object {
        /**
         * Normal / regular / plain
         */
        val Normal = FontWeight(400)

        /**
         * Medium
         */
        val Medium = FontWeight(500)

        /**
         * Semi Bold (Demi Bold)
         */
        val SemiBold = FontWeight(600)

        /**
         * Bold
         */
        val Bold = FontWeight(700)

        /**
         * Extra Bold (Ultra Bold)
         */
        val ExtraBold = FontWeight(800)

        /**
         * Black (Heavy)
         */
        val Black = FontWeight(900)

        /**
         * List of the weights from 100 to 900, in steps of 100
         */
        val AllWeights = listOf(
            FontWeight(100),
            FontWeight(200),
            FontWeight(300),
            Normal,
            Medium,
            SemiBold,
            Bold,
            ExtraBold,
            Black
        )
    }
}
