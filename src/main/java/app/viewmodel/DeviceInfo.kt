package app.viewmodel

/** A child device as DeviceListenerViewModel lists it. */
class DeviceInfo
