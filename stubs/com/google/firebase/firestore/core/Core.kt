// Stands in for Firestore's internal com.google.firebase.firestore.core (a server: not served); only
// the members the callers use.
package com.google.firebase.firestore.core

import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.LoadBundleTask
import com.google.firebase.firestore.bundle.BundleReader
import com.google.firebase.firestore.model.Document

/** A change of one document in a query's view. */
class DocumentViewChange(@JvmField val type: Type, @JvmField val document: Document) {
    enum class Type { REMOVED, ADDED }
}

/** A query's view: its documents in the query's order. */
class View(@JvmField val comparator: Comparator<Document>) {
    companion object {
        /** Orders changes by type (removals first), then their documents by the query's order. */
        @JvmStatic
        fun a(view: View, c1: DocumentViewChange, c2: DocumentViewChange): Int {
            val result = c1.type.compareTo(c2.type)
            return if (result != 0) result else view.comparator.compare(c1.document, c2.document)
        }
    }
}

/** Runs a transaction with retries. */
class TransactionRunner(@JvmField val attempt: Runnable) {
    @JvmField var attemptsRemaining = 5

    companion object {
        /** Runs one attempt of the transaction. */
        @JvmStatic
        fun b(runner: TransactionRunner) {
            runner.attemptsRemaining--
            runner.attempt.run()
        }
    }
}

/** Hands events to a user listener. */
class AsyncEventListener<T>(@JvmField val eventListener: EventListener<T>) {
    companion object {
        /** Passes value and error on. */
        @JvmStatic
        fun <T> a(listener: AsyncEventListener<T>, value: T?, error: FirebaseFirestoreException?) {
            listener.eventListener.onEvent(value, error)
        }
    }
}

/** The client's local store: written mutations and named queries of loaded bundles. */
class FirestoreClient {
    @JvmField val mutations = ArrayList<Any?>()
    @JvmField val namedQueries = HashMap<String, Any?>()

    companion object {
        /** Loads the bundle's named queries and completes the load task with their count. */
        @JvmStatic
        fun c(client: FirestoreClient, reader: BundleReader, task: LoadBundleTask) {
            client.namedQueries.putAll(reader.namedQueries)
            task.setResult(reader.namedQueries.size)
        }

        /** Writes the mutations and completes the task. */
        @JvmStatic
        fun e(client: FirestoreClient, mutations: List<*>, source: TaskCompletionSource<Void?>) {
            client.mutations.addAll(mutations)
            source.setResult(null)
        }

        /** Completes the task with the named query, or null if no loaded bundle has it. */
        @JvmStatic
        fun i(client: FirestoreClient, name: String, source: TaskCompletionSource<Any?>) {
            source.setResult(client.namedQueries[name])
        }
    }
}
