package unnamed

/** MagicIndicator's navigator types under the names some screens use. */
typealias CommonNavigatorAdapter = net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
typealias NavigatorAdapter = net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
typealias IPagerIndicator = net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
typealias PagerIndicator = net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
typealias IPagerTitleView = net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
typealias PagerTitleView = net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
