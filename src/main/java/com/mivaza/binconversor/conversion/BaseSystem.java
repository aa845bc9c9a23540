package com.mivaza.binconversor.conversion;

import com.mivaza.binconversor.bcd.BcdSystem;
import com.mivaza.binconversor.radix.RadixSystem;

/**
 * A family of bases. The code is the spinner position of the base, from 0 to 10, and picks the
 * converter that the system hands out.
 */
public abstract class BaseSystem
{
	private int code;
	
	public static BaseSystem forCode(final int code)
	{
		// Codes 0 to 4 are radix bases, 5 to 10 are the BCD and other binary codes
		final BaseSystem system = code < 5 ? RadixSystem.getInstance() : BcdSystem.getInstance();
		// The code is set on the instance getInstance returns, so it must be set before
		// converter() is called.
		system.code = code;
		return system;
	}
	
	protected final int code()
	{
		return code;
	}
	
	public abstract BaseConverter converter();
}
