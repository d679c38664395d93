package tabs

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/** Tab strategy of the complaint photo pager: each tab stays a plain dot (the int is the caller's kind). */
class TabConfigurator(private val kind: Int) : TabLayoutMediator.TabConfigurationStrategy {
    /**
     * Left empty: tabs get no text or icon, so each stays a plain dot.
     */
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {}
}
