/*
 * Groups a player's details, statement, level, skill upgrade costs and venues under construction
 * with two rent boost prices. Each object getter returns a new empty instance when its field is
 * null, so chained calls such as getDetails().getEmail() do not throw. Changes made to such a
 * fallback are not kept.
 */
package com.torrifen.app.backend.models.helpermodels;

public class PlayerInfoModel extends BaseModel {

    private Details details;
    private Statement statement;
    private Level level;
    private Skills skillUpgradeCosts;
    private VenuesUnderConstruction venuesUnderConstruction;
    private long rentBoostPrice24h;
    private long rentBoostPrice7d;

    public Details getDetails() {
        return details == null ? new Details() : details;
    }

    public Statement getStatement() {
        return statement == null ? new Statement() : statement;
    }

    public Level getLevel() {
        return level == null ? new Level() : level;
    }

    public Skills getSkillUpgradeCosts() {
        return skillUpgradeCosts == null ? new Skills() : skillUpgradeCosts;
    }

    public VenuesUnderConstruction getVenuesUnderConstruction() {
        return venuesUnderConstruction == null ? new VenuesUnderConstruction() : venuesUnderConstruction;
    }

    public long getRentBoostPrice24h() {
        return rentBoostPrice24h;
    }

    public long getRentBoostPrice7d(){
        return rentBoostPrice7d;
    }

}
