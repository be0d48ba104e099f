/*
 * Stand-in for the device's AR recognition library (libsmartar.so). The recogniser itself can't run
 * on this machine; ReadARActivity only loads this library before libsample_api.so, which holds the
 * stand-in's session calls. Nothing here is called.
 */
const char *smartar_stand_in_version(void) {
    return "stand-in";
}
