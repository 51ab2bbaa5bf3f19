// Stands in for Firestore's internal com.google.firebase.firestore.model (a server: not served).
package com.google.firebase.firestore.model

/** A document: its key (path). */
class Document(@JvmField val key: String)

/** Documents kept in a query's order. */
class DocumentSet {
    companion object {
        /** Orders by the query's comparator; documents it ties are ordered by key. */
        @JvmStatic
        fun a(comparator: Comparator<Document>, d1: Document, d2: Document): Int {
            val result = comparator.compare(d1, d2)
            return if (result != 0) result else d1.key.compareTo(d2.key)
        }
    }
}
