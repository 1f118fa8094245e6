// Stand-in for App Check's InteropAppCheckTokenProvider.
package com.google.firebase.appcheck.interop;

public interface InteropAppCheckTokenProvider {
}
