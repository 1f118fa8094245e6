// Stand-in for androidx.webkit's WebMessagePort boundary interface (no method is called here).
package org.chromium.support_lib_boundary;

/**
 * Declares no methods, where the androidx.webkit interface declares postMessage, close and
 * setWebMessageCallback.
 */
public interface WebMessagePortBoundaryInterface {
}
