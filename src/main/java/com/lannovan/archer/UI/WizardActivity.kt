/*
 * Steps through three wizard images using the next and back buttons or a tap on the image, keeping
 * the position in index. Moving forward past the last image closes this screen and opens
 * ConfigActivity in new-configuration mode, passing on the gear count from the launching intent.
 * Moving back from the first image opens GearActivity with ShowWizard set.
 */
package com.lannovan.archer.UI

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.lannovan.archer.R
import com.lannovan.archer.UI.NewConfig.GearActivity
import com.lannovan.archer.UI.UpdateConfig.ConfigActivity
import com.lannovan.archer.Utils.Constant
import com.lannovan.archer.databinding.ActivityWizardBinding

class WizardActivity : AppCompatActivity() {
     var index = 0
     var numGear = 0
     val wizardImages = intArrayOf(R.drawable.wizard1, R.drawable.wizard2, R.drawable.wizard3)
    private lateinit var binding: ActivityWizardBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityWizardBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Starts at -1 so the call below advances to image 0.
        index = -1
        showNextWizardImage()

        binding.wizardImageView.setOnClickListener {
            showNextWizardImage()
        }

        binding.btnNext.setOnClickListener {
            showNextWizardImage()
        }

        binding.btnBack.setOnClickListener {
            showBackWizardImage()
        }
        // numGear is only used when leaving forward, so reading it after the first
        // showNextWizardImage call is enough; it is 0 when the extra is absent.
        numGear = intent.getIntExtra(Constant.INTENT_KEY_NumGear, 0)
    }


      private fun showNextWizardImage() {
        // At index 2, the last of the three images, the next step leaves the wizard instead of
        // moving on.
        if (index >= wizardImages.size - 1) {
            // go to config page
            finish()
            val intent = Intent(this, ConfigActivity::class.java)
            intent.putExtra(Constant.INTENT_KEY_ConfigurationMode, Constant.CONFIGMODE_NEW)
            intent.putExtra(Constant.INTENT_KEY_NumGear, numGear)
            startActivity(intent)
        } else {
            ++index
            binding.wizardImageView.setImageResource(wizardImages[index])
        }
    }

      private fun showBackWizardImage(){
        // Index 0 is the first image, so going back from it leaves the wizard.
        if(index >= 1){
            --index
            binding.wizardImageView.setImageResource(wizardImages[index])
        }else{
            // Assigns the activity's own intent property rather than a local; the gear count was
            // already copied into numGear.
            intent = Intent(this, GearActivity::class.java)
            intent.putExtra("ShowWizard",true)
            startActivity(intent)
            finish()
        }
    }
}
