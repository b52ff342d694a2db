/*
 * Maps Proxy.Type ordinals to switch labels: DIRECT gives 1, HTTP gives 2, and any other type,
 * such as SOCKS, stays 0.
 */
package app.net;

import java.net.Proxy;

public abstract class ProxyTypeMap
{
	// switch case labels indexed by Proxy.Type ordinal
	public static final int[] $SwitchMap$java$net$Proxy$Type;

	static
	{
		int[] map = new int[Proxy.Type.values().length];
		// A NoSuchFieldError is swallowed, so a runtime lacking a constant just leaves its slot at
		// 0.
		try
		{
			map[Proxy.Type.DIRECT.ordinal()] = 1;
		}
		catch (NoSuchFieldError e)
		{
		}
		try
		{
			map[Proxy.Type.HTTP.ordinal()] = 2;
		}
		catch (NoSuchFieldError e)
		{
		}
		$SwitchMap$java$net$Proxy$Type = map;
	}
}
