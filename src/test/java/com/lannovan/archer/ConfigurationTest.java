package com.lannovan.archer;

import com.lannovan.archer.UI.Home.HomeActivity;
import com.lannovan.archer.UI.NewConfig.GearActivity;
import com.lannovan.archer.UI.NewConfig.HeadsUpActivity;
import com.lannovan.archer.UI.UpdateConfig.ConfigActivity;
import com.lannovan.archer.UI.WizardActivity;
import com.lannovan.components.gearview.GearView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import shifter.D1xShifter;
import shifter.Phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 6 and 7: a new configuration, and updating the current one. */
@RunWith(RobolectricTestRunner.class)
public class ConfigurationTest {
    D1xShifter shifter;
    HomeActivity home;

    @Before
    public void setUp() {
        shifter = Phone.setUp();
        home = Jobs.home();
    }

    @Test
    public void newConfigurationWritesTheGearCountAndCopiesPwmIntoNewGears() {
        Jobs.tap(home, R.id.btn_new);
        HeadsUpActivity headsUp = (HeadsUpActivity) Phone.follow(home);
        Jobs.tap(headsUp, R.id.btnProceed);
        GearActivity gear = (GearActivity) Phone.follow(headsUp);
        assertEquals("[CurrentGear=1, CurrentPWM=1960]", shifter.writes.toString());
        for (int i = 0; i < 10; i++)
            Jobs.tap(gear, R.id.btn_plus);
        assertEquals("20", Jobs.text(gear, R.id.txtGearNum));
        for (int i = 0; i < 11; i++)
            Jobs.tap(gear, R.id.btn_minus);
        assertEquals("9", Jobs.text(gear, R.id.txtGearNum));
        Jobs.tap(gear, R.id.btn_next);

        WizardActivity wizard = (WizardActivity) Phone.follow(gear);
        Jobs.tap(wizard, R.id.btnNext);
        Jobs.tap(wizard, R.id.btnNext);
        Jobs.tap(wizard, R.id.btnNext);
        ConfigActivity config = (ConfigActivity) Phone.follow(wizard);
        assertEquals(9, shifter.value("NumGears")[0]);
        assertEquals(1, shifter.value("CurrentGear")[0]);
        assertEquals(9, ((GearView) config.findViewById(R.id.gearView)).getNumGear());

        Jobs.tap(config, R.id.btn_gear_up);
        assertEquals(2, shifter.value("CurrentGear")[0]);
        assertEquals(1960, shifter.pwm(2));
        assertEquals("40", Jobs.text(config, R.id.txt_pwm));
        Jobs.tap(config, R.id.btn_gear_down);
        Jobs.tap(config, R.id.btn_gear_up);
        assertEquals(1960, shifter.pwm(2));
    }

    @Test
    public void headsUpCanInitTheMotorOrGoBack() throws InterruptedException {
        Jobs.tap(home, R.id.btn_new);
        HeadsUpActivity headsUp = (HeadsUpActivity) Phone.follow(home);
        Jobs.tap(headsUp, R.id.btnInitMotor);
        Thread.sleep(300);
        Phone.idle();
        assertEquals("[CurrentGear=1, CurrentPWM=1900, CurrentPWM=1960]", shifter.writes.toString());
        Jobs.tap(headsUp, R.id.btnStraight);
        GearActivity gear = (GearActivity) Phone.follow(headsUp);
        Jobs.tap(gear, R.id.btn_next);
        assertEquals(ConfigActivity.class.getName(), shadowOf(gear).getNextStartedActivity().getComponent().getClassName());

        Jobs.tap(home, R.id.btn_new);
        HeadsUpActivity again = (HeadsUpActivity) Phone.follow(home);
        Jobs.tap(again, R.id.btnGoBack);
        assertTrue(again.isFinishing());
    }

    @Test
    public void updateConfigurationMovesGearsAndTrimsPwm() {
        Jobs.tap(home, R.id.btn_update);
        ConfigActivity config = (ConfigActivity) Phone.follow(home);
        assertEquals(String.valueOf(2000 - 1930), Jobs.text(config, R.id.txt_pwm));
        Jobs.tap(config, R.id.btn_gear_up);
        assertEquals(2, shifter.value("CurrentGear")[0]);
        assertEquals(2, ((GearView) config.findViewById(R.id.gearView)).getCurGear());
        assertEquals(String.valueOf(2000 - 1870), Jobs.text(config, R.id.txt_pwm));

        Jobs.tap(config, R.id.btn_right_double);
        assertEquals(1890, shifter.pwm(2));
        Jobs.tap(config, R.id.btn_right_single);
        assertEquals("[CurrentPWM=1875, CurrentPWM=1895]", shifter.writes.subList(shifter.writes.size() - 2, shifter.writes.size()).toString());
        Jobs.tap(config, R.id.btn_left_single);
        assertEquals(1890, shifter.pwm(2));
        Jobs.tap(config, R.id.btn_left_double);
        assertEquals(1870, shifter.pwm(2));
        assertEquals("130", Jobs.text(config, R.id.txt_pwm));
        assertEquals(1930, shifter.pwm(1));

        Jobs.tap(config, R.id.btn_gear_down);
        Jobs.tap(config, R.id.btn_gear_down);
        assertEquals(1, shifter.value("CurrentGear")[0]);
        Jobs.tap(config, R.id.btn_done);
        assertEquals(HomeActivity.class.getName(), shadowOf(config).getNextStartedActivity().getComponent().getClassName());
        assertFalse(config.findViewById(R.id.btn_gear_up) == null);
    }
}
