/*
 * Radix-8 converter with code 1, grouped in three digits.
 */
package com.mivaza.binconversor.radix;

final class OctalConverter extends RadixConverter
{
	OctalConverter()
	{
		super(1, 8, 3);
	}
}
