// Stand-in for Play services' ApiException, under the invented name the app uses (status.w = status code).
package status;

public class ApiException extends Exception {
    public final Status status;

    public ApiException(int statusCode) {
        super(String.valueOf(statusCode));
        this.status = new Status(statusCode);
    }

    public static final class Status {
        public final int w;

        public Status(int statusCode) {
            this.w = statusCode;
        }
    }
}
