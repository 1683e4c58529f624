/*
 * Supplies the home drawer menu as a state flow of parsed results, fed from two JSON sources in
 * turn. On construction, a coroutine in the given scope first parses a bundled JSON string and
 * emits it. It then collects the stored drawer items from the DataStoreManager and parses each
 * usable value into the same flow. Both paths go through one parse-and-emit method, so the flow
 * holds whichever list was parsed last, and it holds null until the first parse finishes.
 */
package ir.dorbenor.home.data.datasource.home.local

import com.squareup.moshi.Moshi
import ir.dorbenor.core.data.DataStoreManager
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.home.domain.entity.DrawerItemsResponse
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * The scope passed in owns the loading coroutine; cancelling it stops both the bundled emit and
 * the stored-value collection.
 */
class HomeLocalDataSourceImpl(
    val dataStoreManager: DataStoreManager,
    private val moshi: Moshi,
    scope: CoroutineScope,
) : HomeLocalDataSource {

    /**
     * Null means nothing has been parsed yet; this class writes to it only through
     * emitOnDrawerItemsFlow, which always emits a Success.
     */
    private val _drawerItemsFlow: MutableStateFlow<DataResult<DrawerItemsResponse>?> =
        MutableStateFlow(null)
    /**
     * Exposes the same MutableStateFlow instance, so a new collector receives the current list at
     * once on subscribing.
     */
    override val drawerItemsFlow = _drawerItemsFlow

    init {
        // Start with the bundled drawer items, then follow the stored ones.
        scope.launch {
            // Runs before collection starts, so the bundled list is emitted first and any stored
            // value, once parsed, replaces it.
            emitOnDrawerItemsFlow(getDrawerItemsJson())
            // Suspends for as long as the stored-items flow keeps emitting, so code placed after
            // it in this coroutine would not run until that flow completes.
            observeLatestDrawerItems()
        }
    }

    private suspend fun observeLatestDrawerItems() = dataStoreManager.latestDrawerItems
        .collectLatest {
            // Non-Success results, and a Success whose value is null, are skipped and the current
            // list stays.
            if (it is DataResult.Success && it.value != null) {
                // collectLatest cancels an unfinished parse when a newer value arrives. A value
                // that is not a String or cannot be parsed leaves the last emitted list in place.
                try {
                    emitOnDrawerItemsFlow(it.value as String)
                } catch (e: CancellationException) {
                    // Rethrowing keeps cancellation working: without it, the catch below would
                    // swallow the cancel that collectLatest sends to a superseded block, and the
                    // one sent when the scope ends.
                    throw e
                } catch (e: Exception) {
                    // Keep the current list and go on observing later stored values.
                }
            }
        }.run { drawerItemsFlow }

    private suspend fun emitOnDrawerItemsFlow(rawString: String) {
        // A new adapter is requested from Moshi on each call; it maps the JSON keys to
        // DrawerItemsResponse fields.
        val adapter = moshi.adapter(DrawerItemsResponse::class.java)
        // Malformed JSON, or the literal null, throws here. The stored-value collector catches
        // it and keeps observing later stored updates.
        val response = adapter.fromJson(rawString) as DrawerItemsResponse
        // Every successful parse is wrapped in DataResult.Success, so this class never emits an
        // error result.
        _drawerItemsFlow.emit(DataResult.Success(response))
    }

    /**
     * Bundled menu of six entries under "data", in array order. Each entry carries a name, title,
     * target type and target name, nullable toast, description and badge fields, an icon and an
     * attribution event. The "\/" sequences are standard JSON escapes for "/". This string is
     * parsed in init outside any try block, so it must stay valid JSON that the adapter accepts.
     */
    private fun getDrawerItemsJson() = """{
  "data":[
    {
      "name":"introduction-to-friends",
      "title":"معرفی به دوستان",
      "target_type":"Sheet",
      "target_name":"IntroductionToFriends",
      "toast_text":null,
      "description":null,
      "description_extension":null,
      "has_badge":false,
      "badge_text":null,
      "icon":{
        "mime":"image\/png",
        "url":"https:\/\/assets.example\/img\/app_icons\/menu\/invite_friend.png"
      },
      "attribution_tracker":{
        "event_name":"Menu Clicked",
        "event_data":{
          "License":null,
          "Menu Title":"معرفی به دوستان",
          "Target":"IntroductionToFriends"
        }
      }
    },
    {
      "name":"ticket-list",
      "title":"پشتیبانی",
      "target_type":"Page",
      "target_name":"TicketList",
      "toast_text":null,
      "description":null,
      "description_extension":null,
      "has_badge":false,
      "badge_text":null,
      "icon":{
        "mime":"image\/png",
        "url":"https:\/\/assets.example\/img\/app_icons\/menu\/support.png"
      },
      "attribution_tracker":{
        "event_name":"Menu Clicked",
        "event_data":{
          "License":null,
          "Menu Title":"پشتیبانی",
          "Target":"TicketList"
        }
      }
    },
    {
      "name":"profile",
      "title":"اطلاعات کاربری",
      "target_type":"Page",
      "target_name":"Profile",
      "toast_text":null,
      "description":null,
      "description_extension":null,
      "has_badge":false,
      "badge_text":null,
      "icon":{
        "mime":"image\/png",
        "url":"https:\/\/assets.example\/img\/app_icons\/menu\/profile.png"
      },
      "attribution_tracker":{
        "event_name":"Menu Clicked",
        "event_data":{
          "License":null,
          "Menu Title":"اطلاعات کاربری",
          "Target":"Profile"
        }
      }
    },
    {
      "name":"contact-us",
      "title":"تماس با ما",
      "target_type":"Sheet",
      "target_name":"ContactUs",
      "toast_text":null,
      "description":null,
      "description_extension":null,
      "has_badge":false,
      "badge_text":null,
      "icon":{
        "mime":"image\/png",
        "url":"https:\/\/assets.example\/img\/app_icons\/menu\/brand.png"
      },
      "attribution_tracker":{
        "event_name":"Menu Clicked",
        "event_data":{
          "License":null,
          "Menu Title":"تماس با ما",
          "Target":"ContactUs"
        }
      }
    },
    {
      "name":"about-us",
      "title":"درباره ما",
      "target_type":"Sheet",
      "target_name":"AboutUs",
      "toast_text":null,
      "description":null,
      "description_extension":null,
      "has_badge":false,
      "badge_text":null,
      "icon":{
        "mime":"image\/png",
        "url":"https:\/\/assets.example\/img\/app_icons\/menu\/brand.png"
      },
      "attribution_tracker":{
        "event_name":"Menu Clicked",
        "event_data":{
          "License":null,
          "Menu Title":"درباره ما",
          "Target":"AboutUs"
        }
      }
    },
    {
      "name":"log-out",
      "title":"خروج",
      "target_type":"Sheet",
      "target_name":"Logout",
      "toast_text":null,
      "description":null,
      "description_extension":null,
      "has_badge":false,
      "badge_text":null,
      "icon":{
        "mime":"image\/png",
        "url":"https:\/\/assets.example\/img\/app_icons\/menu\/logout.png"
      },
      "attribution_tracker":{
        "event_name":"Menu Clicked",
        "event_data":{
          "License":null,
          "Menu Title":"خروج",
          "Target":"Logout"
        }
      }
    }
  ]
}"""

}
