// Stands in for Cloud Firestore's public API (a server: not served): an in-memory document store
// with collections, documents, queries and snapshot listeners, answering with play-services Tasks
// so that kotlinx.coroutines.tasks.await works. Listeners are called on the executor given, or on
// the main looper.
package com.google.firebase.firestore

import android.os.Handler
import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.TreeMap
import java.util.concurrent.Executor

class FirebaseFirestoreException(message: String, val code: Code) : Exception(message) {
    enum class Code {
        NOT_FOUND, PERMISSION_DENIED
    }
}

fun interface EventListener<T> {
    fun onEvent(value: T?, error: FirebaseFirestoreException?)
}

fun interface ListenerRegistration {
    fun remove()
}

/** Progress of loading a data bundle. */
open class LoadBundleTask {
    private val source = com.google.android.gms.tasks.TaskCompletionSource<Any?>()

    /** Completes the load with its final progress. */
    fun setResult(progress: Any?) = source.setResult(progress)
}

class SetOptions private constructor(internal val merge: Boolean) {
    companion object {
        private val MERGE = SetOptions(true)

        @JvmStatic
        fun merge(): SetOptions = MERGE
    }
}

/**
 * Documents live only in this process's memory, shared by every caller of getInstance and lost
 * when it ends; Firestore keeps them on its server and in a local cache.
 */
class FirebaseFirestore private constructor() {
    // Documents by full path ("users/u1"); the fields are kept encoded (maps, lists, plain values).
    private val docs = TreeMap<String, MutableMap<String, Any?>>()
    private val listeners = ArrayList<Watch>()

    fun collection(path: String) = CollectionReference(this, path.trim('/'))

    fun document(path: String): DocumentReference {
        val p = path.trim('/')
        return DocumentReference(this, p.substringBeforeLast('/'), p.substringAfterLast('/'))
    }

    /** Drops every document (the in-memory store is the only cache). */
    fun clearPersistence(): Task<Void> {
        // Here the documents themselves go and listeners hear of it; Firestore's clearPersistence
        // empties only the local cache, leaves the server's data, and fails while the instance is
        // running.
        write { docs.clear() }
        return done()
    }

    internal fun read(path: String): Map<String, Any?>? = synchronized(this) { docs[path]?.let { Data.copy(it) } }

    internal fun query(collection: String, filters: List<Pair<String, Any?>>): List<DocumentSnapshot> =
        synchronized(this) {
            docs.entries.filter { (path, data) ->
                path.substringBeforeLast('/') == collection &&
                    filters.all { (field, value) -> Data.same(Data.at(data, field), value) }
            }.map { (path, data) -> QueryDocumentSnapshot(document(path), Data.copy(data)) }
        }

    /** Runs a change of the store, then tells the listeners whose view changed. */
    internal fun write(change: (MutableMap<String, MutableMap<String, Any?>>) -> Unit) {
        val due = synchronized(this) {
            change(docs)
            listeners.mapNotNull { it.poll() }
        }
        due.forEach { it() }
    }

    internal fun watch(executor: Executor, poll: () -> (() -> Unit)?): ListenerRegistration {
        val watch = Watch(executor, poll)
        val first = synchronized(this) {
            listeners.add(watch)
            watch.poll()
        }
        first?.invoke()
        return ListenerRegistration { synchronized(this) { watch.active = false; listeners.remove(watch) } }
    }

    internal class Watch(val executor: Executor, val check: () -> (() -> Unit)?) {
        @Volatile var active = true

        fun poll(): (() -> Unit)? {
            val call = check() ?: return null
            return { executor.execute { if (active) call() } }
        }
    }

    companion object {
        private val instance = FirebaseFirestore()

        internal val MAIN = Executor { Handler(Looper.getMainLooper()).post(it) }

        @JvmStatic
        fun getInstance(): FirebaseFirestore = instance

        /**
         * Write tasks come back already complete here; Firestore's complete only once the server
         * has acknowledged the write.
         */
        internal fun done(): Task<Void> = Tasks.forResult(null)
    }
}

open class Query internal constructor(
    val firestore: FirebaseFirestore,
    internal val collectionPath: String,
    internal val filters: List<Pair<String, Any?>>
) {
    fun whereEqualTo(field: String, value: Any?): Query =
        Query(firestore, collectionPath, filters + (field to Data.encode(value)))

    /**
     * The task is complete at once with the store's current matches, unlike Firestore's get, which
     * waits for the server or the cache.
     */
    fun get(): Task<QuerySnapshot> =
        Tasks.forResult(QuerySnapshot(firestore.query(collectionPath, filters), emptyList()))

    fun addSnapshotListener(executor: Executor, listener: EventListener<in QuerySnapshot>): ListenerRegistration {
        var last: List<DocumentSnapshot>? = null
        return firestore.watch(executor) {
            val now = firestore.query(collectionPath, filters)
            val before = last
            val changes = ArrayList<DocumentChange>()
            val old = before?.associateBy { it.id } ?: emptyMap()
            now.forEach { doc ->
                val prev = old[doc.id]
                if (prev == null) changes.add(DocumentChange(DocumentChange.Type.ADDED, doc as QueryDocumentSnapshot))
                else if (prev.data != doc.data) changes.add(DocumentChange(DocumentChange.Type.MODIFIED, doc as QueryDocumentSnapshot))
            }
            val ids = now.map { it.id }.toSet()
            before?.forEach { doc ->
                if (doc.id !in ids) changes.add(DocumentChange(DocumentChange.Type.REMOVED, doc as QueryDocumentSnapshot))
            }
            if (before != null && changes.isEmpty()) null
            else {
                last = now
                val snapshot = QuerySnapshot(now, changes)
                ({ listener.onEvent(snapshot, null) })
            }
        }
    }
}

class CollectionReference internal constructor(firestore: FirebaseFirestore, val path: String) :
    Query(firestore, path, emptyList()) {
    fun document(): DocumentReference = document(autoId())

    fun document(documentPath: String): DocumentReference = firestore.document("$path/${documentPath.trim('/')}")

    fun add(data: Any): Task<DocumentReference> {
        val ref = document()
        ref.set(data)
        return Tasks.forResult(ref)
    }

    private fun autoId(): String {
        val chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"
        val random = java.util.concurrent.ThreadLocalRandom.current()
        return (1..20).map { chars[random.nextInt(chars.length)] }.joinToString("")
    }
}

class DocumentReference internal constructor(
    val firestore: FirebaseFirestore,
    private val parentPath: String,
    val id: String
) {
    val path: String get() = "$parentPath/$id"

    fun get(): Task<DocumentSnapshot> = Tasks.forResult(DocumentSnapshot(this, firestore.read(path)))

    fun set(data: Any): Task<Void> {
        val fields = Data.fields(data)
        firestore.write { it[path] = fields }
        return FirebaseFirestore.done()
    }

    fun set(data: Any, options: SetOptions): Task<Void> {
        if (!options.merge) return set(data)
        val fields = Data.fields(data)
        firestore.write { Data.merge(it.getOrPut(path) { LinkedHashMap() }, fields) }
        return FirebaseFirestore.done()
    }

    fun update(data: Map<String, Any?>): Task<Void> {
        var found = false
        firestore.write { docs ->
            val doc = docs[path] ?: return@write
            found = true
            data.forEach { (field, value) -> Data.put(doc, field, Data.encode(value)) }
        }
        return if (found) FirebaseFirestore.done()
        else Tasks.forException(FirebaseFirestoreException("No document to update: $path", FirebaseFirestoreException.Code.NOT_FOUND))
    }

    fun update(field: String, value: Any?, vararg moreFieldsAndValues: Any?): Task<Void> {
        val data = linkedMapOf(field to value)
        // A trailing field with no value is ignored here, unlike Firestore, which throws
        // IllegalArgumentException when the arguments are not in field and value pairs.
        for (i in 0 until moreFieldsAndValues.size - 1 step 2) data[moreFieldsAndValues[i] as String] = moreFieldsAndValues[i + 1]
        return update(data)
    }

    fun delete(): Task<Void> {
        firestore.write { it.remove(path) }
        return FirebaseFirestore.done()
    }

    fun addSnapshotListener(listener: EventListener<in DocumentSnapshot>) = addSnapshotListener(FirebaseFirestore.MAIN, listener)

    fun addSnapshotListener(executor: Executor, listener: EventListener<in DocumentSnapshot>): ListenerRegistration {
        var first = true
        var last: Map<String, Any?>? = null
        return firestore.watch(executor) {
            val now = firestore.read(path)
            if (!first && now == last) null
            else {
                first = false
                last = now
                val snapshot = DocumentSnapshot(this, now)
                ({ listener.onEvent(snapshot, null) })
            }
        }
    }

    override fun equals(other: Any?) = other is DocumentReference && other.path == path
    override fun hashCode() = path.hashCode()
}

open class DocumentSnapshot internal constructor(val reference: DocumentReference, private val fields: Map<String, Any?>?) {
    val id: String get() = reference.id

    /** The fields, or null when the document does not exist. */
    val data: Map<String, Any?>? get() = fields?.let { Data.copy(it) }

    fun exists() = fields != null

    fun get(field: String): Any? = fields?.let { Data.copy(Data.at(it, field)) }

    /**
     * A field of another type throws ClassCastException here, where Firestore throws a
     * RuntimeException naming the field.
     */
    fun getString(field: String) = get(field) as String?
    fun getBoolean(field: String) = get(field) as Boolean?
    fun getLong(field: String) = (get(field) as Number?)?.toLong()
    fun getDouble(field: String) = (get(field) as Number?)?.toDouble()

    @Suppress("UNCHECKED_CAST")
    open fun <T : Any> toObject(valueType: Class<T>): T? = fields?.let { Data.decode(it, valueType) as T }
}

class QueryDocumentSnapshot internal constructor(reference: DocumentReference, fields: Map<String, Any?>) :
    DocumentSnapshot(reference, fields) {
    override fun <T : Any> toObject(valueType: Class<T>): T = super.toObject(valueType)!!
}

class DocumentChange internal constructor(val type: Type, val document: QueryDocumentSnapshot) {
    enum class Type { ADDED, MODIFIED, REMOVED }
}

class QuerySnapshot internal constructor(
    val documents: List<DocumentSnapshot>,
    val documentChanges: List<DocumentChange>
) : Iterable<QueryDocumentSnapshot> {
    val isEmpty: Boolean get() = documents.isEmpty()

    fun size() = documents.size

    override fun iterator(): Iterator<QueryDocumentSnapshot> = documents.map { it as QueryDocumentSnapshot }.iterator()
}

/** Converts between the app's objects and stored fields (maps, lists, Long, Double, String, Boolean). */
internal object Data {
    fun fields(data: Any): MutableMap<String, Any?> {
        @Suppress("UNCHECKED_CAST")
        return encode(data) as? MutableMap<String, Any?> ?: throw IllegalArgumentException("Not a document: $data")
    }

    /**
     * Chars and arrays are stored here as a string and a list; Firestore's class mapper rejects
     * both and asks for a String or a List instead.
     */
    fun encode(value: Any?): Any? = when (value) {
        null, is String, is Boolean -> value
        is Float, is Double -> (value as Number).toDouble()
        is Number -> value.toLong()
        is Char -> value.toString()
        is Enum<*> -> value.name
        is Map<*, *> -> value.entries.associateTo(LinkedHashMap<String, Any?>()) { (k, v) -> k.toString() to encode(v) }
        is Iterable<*> -> value.mapTo(ArrayList()) { encode(it) }
        is Array<*> -> value.mapTo(ArrayList()) { encode(it) }
        is java.util.Date, is DocumentReference -> value
        else -> instanceFields(value.javaClass).associateTo(LinkedHashMap<String, Any?>()) {
            // Objects are written and read field by field by reflection, private fields too;
            // Firestore's mapper goes through public getters, setters and fields and honours
            // annotations such as PropertyName, so stored names and members can differ.
            it.isAccessible = true
            it.name to encode(it.get(value))
        }
    }

    fun copy(value: Any?): Any? = when (value) {
        is Map<*, *> -> value.entries.associateTo(LinkedHashMap<String, Any?>()) { (k, v) -> k as String to copy(v) }
        is List<*> -> value.mapTo(ArrayList()) { copy(it) }
        else -> value
    }

    @Suppress("UNCHECKED_CAST")
    fun copy(value: Map<String, Any?>) = copy(value as Any?) as MutableMap<String, Any?>

    fun at(data: Map<String, Any?>, field: String): Any? =
        field.split('.').fold(data as Any?) { node, key -> (node as? Map<*, *>)?.get(key) }

    @Suppress("UNCHECKED_CAST")
    fun put(data: MutableMap<String, Any?>, field: String, value: Any?) {
        val keys = field.split('.')
        var node = data
        for (key in keys.dropLast(1)) {
            node = node[key] as? MutableMap<String, Any?> ?: LinkedHashMap<String, Any?>().also { node[key] = it }
        }
        node[keys.last()] = value
    }

    @Suppress("UNCHECKED_CAST")
    fun merge(target: MutableMap<String, Any?>, source: Map<String, Any?>) {
        for ((key, value) in source) {
            val existing = target[key]
            if (value is Map<*, *> && existing is MutableMap<*, *>) merge(existing as MutableMap<String, Any?>, value as Map<String, Any?>)
            else target[key] = value
        }
    }

    fun same(a: Any?, b: Any?) = if (a is Number && b is Number) a.toDouble() == b.toDouble() else a == b

    private fun instanceFields(type: Class<*>): List<java.lang.reflect.Field> =
        generateSequence(type) { it.superclass }.takeWhile { it != Any::class.java }.toList().reversed()
            .flatMap { c -> c.declaredFields.filter { !Modifier.isStatic(it.modifiers) && !Modifier.isTransient(it.modifiers) && !it.isSynthetic } }

    /** Builds an object of the type: a no-argument constructor and its fields, else a constructor taking every field in order. */
    fun decode(value: Any?, type: Type): Any? {
        val raw = (if (type is ParameterizedType) type.rawType else type) as? Class<*> ?: return value
        val arg = (type as? ParameterizedType)?.actualTypeArguments?.lastOrNull()
        return when {
            value == null -> null
            raw == Any::class.java || raw.isInstance(value) && value !is Map<*, *> && value !is List<*> -> value
            raw == Int::class.javaPrimitiveType || raw == Int::class.javaObjectType -> (value as Number).toInt()
            raw == Long::class.javaPrimitiveType || raw == Long::class.javaObjectType -> (value as Number).toLong()
            raw == Double::class.javaPrimitiveType || raw == Double::class.javaObjectType -> (value as Number).toDouble()
            raw == Float::class.javaPrimitiveType || raw == Float::class.javaObjectType -> (value as Number).toFloat()
            raw == Boolean::class.javaPrimitiveType -> value as Boolean
            raw == String::class.java -> value.toString()
            raw.isEnum -> raw.enumConstants.first { (it as Enum<*>).name == value }
            List::class.java.isAssignableFrom(raw) || raw == Collection::class.java ->
                (value as List<*>).mapTo(ArrayList()) { if (arg == null) it else decode(it, arg) }
            Map::class.java.isAssignableFrom(raw) ->
                (value as Map<*, *>).entries.associateTo(LinkedHashMap()) { (k, v) -> k to (if (arg == null) v else decode(v, arg)) }
            value is Map<*, *> -> decodeObject(value, raw)
            else -> throw IllegalArgumentException("Cannot read $value as ${raw.name}")
        }
    }

    private fun decodeObject(map: Map<*, *>, type: Class<*>): Any {
        val fields = instanceFields(type)
        type.declaredConstructors.firstOrNull { it.parameterCount == 0 }?.let { ctor ->
            ctor.isAccessible = true
            val obj = ctor.newInstance()
            for (f in fields) if (map.containsKey(f.name)) {
                f.isAccessible = true
                f.set(obj, decode(map[f.name], f.genericType))
            }
            return obj
        }
        // With no no-argument constructor, a constructor taking every field in declaration order
        // is used; Firestore's toObject instead throws, as it needs a no-argument constructor.
        val ctor = type.declaredConstructors.firstOrNull { c ->
            !c.isSynthetic && c.parameterCount == fields.size &&
                c.parameterTypes.zip(fields).all { (p, f) -> p == f.type }
        } ?: throw IllegalArgumentException("${type.name} has no constructor to read a document into")
        ctor.isAccessible = true
        return ctor.newInstance(*fields.map { f ->
            decode(map[f.name], f.genericType) ?: when {
                f.type == Boolean::class.javaPrimitiveType -> false
                f.type.isPrimitive -> decode(0L, f.type)
                else -> null
            }
        }.toTypedArray())
    }
}
