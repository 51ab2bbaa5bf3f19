// Stands in for a plain value holder of Compose UI's text input service.
package holder

class ValueHolder(@JvmField var value: Any?)
