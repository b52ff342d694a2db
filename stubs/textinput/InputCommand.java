// Stand-in for Compose's TextInputServiceAndroid.TextInputCommand, renamed.
package textinput;

public enum InputCommand {
    StartInput, StopInput, ShowKeyboard, HideKeyboard
}
