/*
 * Carries an IOException through a RuntimeException. cause is fixed, while error can later be
 * reassigned.
 */
package app.net;

import java.io.IOException;

public final class WrappedIOException extends RuntimeException
{
	public final IOException cause;
	public IOException error;

	public WrappedIOException(IOException cause)
	{
		super(cause);
		this.cause = cause;
		this.error = cause;
	}
}
