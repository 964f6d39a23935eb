/*
 * Lists player skills, each carrying a display label, a description, a maximum and a bonus text,
 * exposed through plain getters.
 */
package com.torrifen.app.enums;

import com.torrifen.app.R;
import com.torrifen.app.Utilities;

public enum Skill {
    /**
     * Labels and descriptions are fetched through Utilities.getString while the enum class
     * initializes. Each constant therefore keeps the text obtained at that moment, and that call
     * must already work the first time Skill is touched. Only TYCOON's description also passes
     * through firstLetterUppercase.
     */
    TYCOON(Utilities.getString(R.string.dashboard_skill_tycoon),
            Utilities.firstLetterUppercase(Utilities.getString(R.string.dashboard_skill_tycoon_desc)), 500L,
            "+10"),
    LAWYER(Utilities.getString(R.string.dashboard_skill_lawyer),
            Utilities.getString(R.string.dashboard_skill_lawyer_desc), 50L,
            "+1"),
    INNOVATOR(Utilities.getString(R.string.dashboard_skill_innovator),
            Utilities.getString(R.string.dashboard_skill_innovator_desc), 50L,
            "-1%"),
    LANDLORD(Utilities.getString(R.string.dashboard_skill_landlord),
            Utilities.getString(R.string.dashboard_skill_landlord_desc), 50L,
            "+1%"),
    ACCOUNTANT(Utilities.getString(R.string.dashboard_skill_accountant),
            Utilities.getString(R.string.dashboard_skill_accountant_desc), 50L,
            "-1%"),
    SPECULATOR(Utilities.getString(R.string.dashboard_skill_speculator),
            Utilities.getString(R.string.dashboard_skill_speculator_desc), 50L,
            "+1%");

    private String label, description;
    /**
     * Upper bound per skill: 500 for TYCOON and 50 for every other constant.
     */
    private long max;
    /**
     * Ready-made display text that includes its sign and unit, such as "-1%" for INNOVATOR. It is
     * never parsed as a number here.
     */
    private String bonusValue;

    Skill(String label, String description, long max, String bonusValue) {
        this.label = label;
        this.description = description;
        this.max = max;
        this.bonusValue = bonusValue;
    }

    public String getLabel() {
        return label;
    }

    public String getDescription() {
        return description;
    }

    public String getBonusValue() {
        return bonusValue;
    }

    public long getMax() {
        return max;
    }
}
