/*
 * Overrides k() of d_2 to cancel the wrapped g_2 call. It sets the L flag, cancels M's f and
 * passes N's socket to b_2.d, skipping each part that is null.
 */
package app.net;

import Z3.l_2;

import java.net.Socket;

import l8.b_2;

import app.net.g_2;
import app.net.i_2;

import p8.c_2;

import y8.d_2;

public final class CallCanceler extends d_2
{
	public final g_2	call;

	public CallCanceler(g_2 call)
	{
		this.call = call;
	}

	@Override
	public final void k()
	{
		// cancels the call only once: first its codec, then the connection's socket
		if (!call.L)
		{
			// The flag is set before any cancelling, so a repeated k() returns at once.
			call.L = true;

			l_2 callHolder = call.M;
			if (callHolder != null) ((c_2) callHolder.f).cancel();
			i_2 connectionHolder = call.N;
			if (connectionHolder != null)
			{
				Socket socket = connectionHolder.c;
				if (socket != null) b_2.d(socket);
			}
		}
	}
}
