package com.mivaza.binconversor.radix;

/**
 * Radix 16, not grouped (group size 0).
 */
final class HexConverter extends RadixConverter
{
	HexConverter()
	{
		super(3, 16, 0);
	}
}
