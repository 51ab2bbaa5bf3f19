// Stands in for Firestore's internal com.google.firebase.firestore.bundle (a server: not served).
package com.google.firebase.firestore.bundle

/** Reads a data bundle: here, its named queries. */
class BundleReader(@JvmField val namedQueries: Map<String, Any?> = emptyMap())
