// Stand-in for App Check's InteropAppCheckTokenProvider.
package components;

public interface Component {
}
