/*
 * Dagger MembersInjector for PaymentMethodsActivity: it keeps a TendersAdapter provider, and
 * injectMembers takes one adapter from it and stores it in the activity's adapter field.
 */
package com.landano.ui.payment_methods_list;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentMethodsActivity_MembersInjector implements MembersInjector<PaymentMethodsActivity> {
	private final Provider<TendersAdapter> adapterProvider;

	public PaymentMethodsActivity_MembersInjector(Provider<TendersAdapter>
			                                              adapterProvider) {
		this.adapterProvider = adapterProvider;
	}

	public static MembersInjector<PaymentMethodsActivity> create(Provider<TendersAdapter>
			                                                             adapterProvider) {
		return new PaymentMethodsActivity_MembersInjector(adapterProvider);
	}

	@Override
	public void injectMembers(PaymentMethodsActivity instance) {
		// Calls get() on each injection; whether that yields a new adapter depends on the
		// provider's binding.
		injectAdapter(instance, adapterProvider.get());
	}

	public static void injectAdapter(PaymentMethodsActivity instance,
	                                 TendersAdapter adapter) {
		instance.adapter = adapter;
	}
}
