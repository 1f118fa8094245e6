// Stand-in for Firebase Installations' TokenResult.ResponseCode: how a token request ended.
package app.installations;

public enum ResponseCode {
    OK, BAD_CONFIG, AUTH_ERROR
}
