// Stand-in for Facebook's LoginClient.Result.Code under a readable name.
package login;

public enum OutcomeCode {
    SUCCESS, CANCEL, ERROR
}
