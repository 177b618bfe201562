javascript:(function() {
    var header = document.getElementById('header');
    if (header) {
        header.style.display = 'none';
    }
})()
