package repository

/** The child devices' store, handed to SignalViewModel. */
class DeviceRepository
