/*
 * Holds a euro amount as a BigDecimal. The no-argument constructor starts at zero with the
 * currency's fraction digits. The string constructor keeps the input's own scale, and toString
 * rounds half-even to those digits.
 */
package com.eltaza.otrtvpilot.money;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Currency;

public final class Money {
	private Currency currency = null;
	private BigDecimal amount = null;

	public Money() {
		initCurrency();
		// For EUR this builds "0.00", so zero carries scale 2.
		StringBuilder bd = new StringBuilder("0");
		if (currency.getDefaultFractionDigits() > 0)
			bd.append(".");
		for(int i = 0; i < currency.getDefaultFractionDigits(); i++)
			bd.append("0");
		amount = new BigDecimal(bd.toString());
	}

	public Money(final String amountString) {
		initCurrency();
		amount = new BigDecimal(amountString);
	}

	private void initCurrency() {
		currency = Currency.getInstance("EUR");
	}

	@Override
	public String toString() {
		// Rounds to the currency's fraction digits: 12.345 prints "12.34" and 123.45 prints
		// "123.45".
		return amount.setScale(currency.getDefaultFractionDigits(), RoundingMode.HALF_EVEN).toPlainString();
	}

	public BigDecimal getAmount() {
		return this.amount;
	}
}
