// Stand-in for renamed library code (app.textinput.LoginButtonHost); only the members the app calls.
package app.textinput;

public class LoginButtonHost {
   public LoginButtonHost() {}
}
