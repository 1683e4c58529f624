package ir.dorravo.internal.init

/** What every module's root component is; the start registers it under its interface. */
internal interface MetrixModuleComponent
