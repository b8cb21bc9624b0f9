// Stand-in for the networking library's Jackson parser factory, for runs and tests on this machine only.
// The app only installs it; nothing is parsed through it.
package com.jacksonandroidnetworking;

public class JacksonParserFactory {

    public JacksonParserFactory() {
    }
}
