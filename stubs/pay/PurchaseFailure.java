// Stand-in for gdx-pay's GdxPayException.
package pay;

public class PurchaseFailure extends RuntimeException {
    public PurchaseFailure(String message) {
        super(message);
    }
}
