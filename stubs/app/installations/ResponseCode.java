// Stand-in for Firebase Installations' TokenResult.ResponseCode: how a token request ended. The
// codes come with a server's answer, which this build never gets, so none is named here.
package app.installations;

public enum ResponseCode {
}
