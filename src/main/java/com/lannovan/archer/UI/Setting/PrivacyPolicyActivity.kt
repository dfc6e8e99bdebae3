/*
 * Shows a privacy policy page shipped with the app: the activity inflates its view binding, sets
 * it as the content view, then loads an HTML file from the assets into a WebView.
 */
package com.lannovan.archer.UI.Setting

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.lannovan.archer.databinding.ActivityPrivacyPolicyBinding

class PrivacyPolicyActivity : AppCompatActivity() {
    private lateinit var binding: ActivityPrivacyPolicyBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPrivacyPolicyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.privacyPolicyWebView.loadUrl("file:///android_asset/privacy_policy.html")
    }
}
