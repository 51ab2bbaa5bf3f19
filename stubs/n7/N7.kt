// Stands in for kotlinx-serialization's KSerializer under the obfuscated name n7.a_2.
package n7

import kotlinx.serialization.KSerializer

/** A serializer; every member is kotlinx-serialization's. */
interface a_2<T> : KSerializer<T>
