package app.viewmodel

/** The record a document-mode ChangeListener reads. */
class FlowOwner
