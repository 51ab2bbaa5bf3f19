// Stands in for kotlinx-serialization's plugin-generated serializer helpers (obfuscated p7.*),
// handing on to kotlinx-serialization.
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)

package p7

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

/**
 * A generated record serializer: a() gives the element serializers, b() the descriptor. A record's
 * value is the list of its element values in element order.
 */
interface f_2 : GeneratedSerializer<Any?> {
    fun a(): Array<KSerializer<*>?>
    fun b(): SerialDescriptor

    override val descriptor: SerialDescriptor get() = b()

    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = a()
        return Array(serializers.size) { requireNotNull(serializers[it]) }
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: Any?) {
        val descriptor = b()
        val children = childSerializers()
        val output = encoder.beginStructure(descriptor)
        (value as List<Any?>).forEachIndexed { i, element ->
            output.encodeSerializableElement(descriptor, i, children[i] as KSerializer<Any?>, element)
        }
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): Any? {
        val descriptor = b()
        val children = childSerializers()
        val input = decoder.beginStructure(descriptor)
        val values = arrayOfNulls<Any?>(descriptor.elementsCount)
        // Elements that never arrive stay null, and no MissingFieldException is thrown for a
        // required one, unlike a plugin-generated deserializer. The decodeSequentially shortcut is
        // also not taken here.
        while (true) {
            val i = input.decodeElementIndex(descriptor)
            if (i == CompositeDecoder.DECODE_DONE) break
            values[i] = input.decodeSerializableElement(descriptor, i, children[i])
        }
        input.endStructure(descriptor)
        return values.toList()
    }
}

/** String. */
object n_2 : KSerializer<String> by String.serializer() {
    @JvmField val a: n_2 = this
}

/** Double. */
object e_2 : KSerializer<Double> by Double.serializer() {
    @JvmField val a: e_2 = this
}

/** Long. */
object g_2 : KSerializer<Long> by Long.serializer() {
    @JvmField val a: g_2 = this
}

/** Boolean. */
object c_2 : KSerializer<Boolean> by Boolean.serializer() {
    @JvmField val a: c_2 = this
}

/** A list of the given element serializer's values. */
class b_2(element: KSerializer<String>) : KSerializer<List<String>> by ListSerializer(element)

/** A string or null. */
class h_2 : KSerializer<String?> by String.serializer().nullable
