/*
 * Dagger module that supplies one instance of each backend API wrapper, building each through its
 * package-private constructor, which is why the module lives in this package. Each wrapper creates
 * its service from the shared rest adapter when it is constructed, so the first injection of a
 * wrapper is what triggers that creation.
 */
package com.torrifen.app.backend.retrofit.apis;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class ApiModule {
	@Provides
	@Singleton
	public CategoryApi provideCategoryApi() {
		return new CategoryApi();
	}

	@Provides
	@Singleton
	public UpgradeApi provideUpgradeApi() {
		return new UpgradeApi();
	}

	@Provides
	@Singleton
	public StartupApi provideStartupApi() {
		return new StartupApi();
	}

	@Provides
	@Singleton
	public RegistrationApi provideRegistrationApi() {
		return new RegistrationApi();
	}

	@Provides
	@Singleton
	public PlayersApi providePlayersApi() {
		return new PlayersApi();
	}

	@Provides
	@Singleton
	public BankApi provideBankApi() {
		return new BankApi();
	}

	@Provides
	@Singleton
	public BuyPropertiesApi provideBuyPropertiesApi() {
		return new BuyPropertiesApi();
	}

	@Provides
	@Singleton
	public PortfolioApi providePortfolioApi() {
		return new PortfolioApi();
	}

	@Provides
	@Singleton
	public LeaderBoardApi provideLeaderBoardApi() {
		return new LeaderBoardApi();
	}

	@Provides
	@Singleton
	public ActivityApi provideActivityApi() {
		return new ActivityApi();
	}

	@Provides
	@Singleton
	public MarketplaceApi provideMarketplaceApi() {
		return new MarketplaceApi();
	}

	@Provides
	@Singleton
	public PropertyOffersApi providePropertyOffersApi() {
		return new PropertyOffersApi();
	}

	@Provides
	@Singleton
	public ConfigApi provideConfigApi() {
		return new ConfigApi();
	}

	@Provides
	@Singleton
	public GcmApi provideGcmApi() {
		return new GcmApi();
	}
}
