/* Stand-in for the engine's native libraries (wiengine, wiengine_binding, wisound): Main loads
 * them in a static block; the Java stand-in under stubs/ does the work, so they hold nothing. */
int wistub_loaded(void) { return 1; }
