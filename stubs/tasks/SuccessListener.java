// Stand-in for Play services' OnSuccessListener under a readable name; only the members the app calls.
package tasks;

public interface SuccessListener {
    void onSuccess(Object result);
}
