package org.obvavia.albatross.data

data class Graphics(
    var mapEnable:Boolean=false,
    var autoZoom: Boolean = false,
    var trackLine : Int = 0xff0000ff.toInt(),
    var supportLine : Int = 0xff000000.toInt(),
    var bearingLine : Int = 0xffff0000.toInt(),
    var observerZone : Int = 0xffff00ff.toInt(),
    var task : Int = 0xff000000.toInt(),
    var planeSymbol : Int = 0xff000000.toInt(),
    var startFinishLine : Int = 0xffffff00.toInt(),
    var navBoxBackground : Int = 0xff000000.toInt(),
    var navBoxTextColor : Int = 0xffffffff.toInt(),
    var backgroundColor : Int = 0xffffffff.toInt(),
    var gliderColor : Int = 0xff000000.toInt(),
    var tailEnabled : Boolean = false,
    var driftTailEnabled : Boolean = false,
    var tailSize:Int=2,
    var tailDuration:Int = 180
) : n.k.a() {

}
