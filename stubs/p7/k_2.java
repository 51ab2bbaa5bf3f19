// Stands in for kotlinx-serialization's PluginGeneratedSerialDescriptor under the obfuscated name
// p7.k_2 (Java: the Kotlin class is internal to its library).
package p7;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/** The descriptor of a generated serializer; g adds an element. */
public final class k_2 extends PluginGeneratedSerialDescriptor {
    public k_2(String serialName, f_2 generatedSerializer, int elementsCount) {
        super(serialName, generatedSerializer, elementsCount);
    }

    public void g(String name, boolean isOptional) {
        addElement(name, isOptional);
    }
}
