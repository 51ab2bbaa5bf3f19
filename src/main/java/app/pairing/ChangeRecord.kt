package app.pairing

/** The record a query-mode ChangeListener reads from each added document. */
class ChangeRecord
