// Stand-in for a Material Components (TextInputLayout / end icon / shape) class under the readable name the app uses (LoginButtonHost); only the members called.
package app.textinput;

public class LoginButtonHost {
   public LoginButtonHost() {}
}
